/*
 * Shows one image and lets horizontal flings step through a fixed array of drawable ids, wrapping
 * at both ends. Every touch the activity receives goes to a GestureDetector, whose fling callback
 * updates the shared index count and redraws the image.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.torledor.shunlurider.R;

public class ImageActivity extends AppCompatActivity {

    private GestureDetector gestureDetector;
    private ImageView iv;
    /**
     * Cycled by index; the array length sets the point where count wraps.
     */
    private int[] resId = {
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher,
    };
    /**
     * Index into resId, kept within 0..resId.length-1 by the modulo steps below.
     */
    private int count=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        iv = findViewById(R.id.iv_image);
        gestureDetector = new GestureDetector(onGestureListener);
    }
    private GestureDetector.OnGestureListener onGestureListener=new GestureDetector.SimpleOnGestureListener(){
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            float x = e2.getX()-e1.getX();
            float y = e2.getY()-e1.getY();

            //在X轴运动的距离
            //x>0代表是从坐往右划动

            if(x>0){

                //实现操作：把count++

                count++;
                count=count%resId.length;
            }else if(x<0){

                //实现操作：把count--
                count--;
                // Adding the length before the modulo keeps the result non-negative: with 7
                // entries, 0-1 = -1 becomes (-1+7)%7 = 6.
                count=(count+resId.length)%resId.length;
            }
            // Also runs when x is 0, redrawing the same image without moving.
            iv.setImageResource(resId[count]);


            return true;

        }
    };
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
