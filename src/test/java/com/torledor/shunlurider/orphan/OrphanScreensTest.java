package com.torledor.shunlurider.orphan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.adapter.CommentAdapter;
import com.torledor.shunlurider.entity.onway.vo.CommentResult;
import com.torledor.shunlurider.mvp.view.activity.onway.ATestActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.ImageActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.StoreBadingActivity;
import com.torledor.shunlurider.mvp.view.fragment.ChatFragment;
import com.torledor.shunlurider.mvp.view.fragment.PProductBannerFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Screens nothing opens yet, started as a link would start them: they open and do what their code does. */
public class OrphanScreensTest extends AppTest {

    private static Phone open(Class<? extends Activity> screen) {
        return Phone.open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @Test
    public void theImageScreenTakesFlingsBothWays() {
        Phone phone = open(ImageActivity.class);
        phone.swipe("iv_image", 200);
        phone.swipe("iv_image", -200);
        phone.swipe("iv_image", -200);
        assertEquals(ImageActivity.class, phone.top().getClass());
        assertNotNull(((ImageView) phone.find("iv_image")).getDrawable());
    }

    @Test
    public void theHostsOfTheLoginContractOpenOnTheLoginLayout() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(ATestActivity.class, StoreBadingActivity.class)) {
            Phone phone = open(screen);
            assertTrue(phone.shows("验证码登录"));
            phone.back();
            assertTrue(phone.isClosed());
        }
    }

    @Test
    public void theChatAndBannerPagesShowTheirTitleAndPicture() {
        Phone phone = open(AppCompatActivity.class);
        show(phone, ChatFragment.newInstance());
        assertTrue(phone.shows("聊天(0)"));

        show(phone, PProductBannerFragment.newInstance("android.resource://com.torledor.shunlurider/mipmap/ic_launcher"));
        assertTrue(phone.waitFor(() -> ((ImageView) phone.find("iv_banner_image")).getDrawable() instanceof BitmapDrawable));
    }

    @Test
    public void theCommentAdapterFillsTheReviewRowsItsIdsFit() {
        Phone phone = open(AppCompatActivity.class);
        List<CommentResult> reviews = new Gson().fromJson("[{\"id\":1,\"content\":\"洗得很干净\",\"nickName\":\"陈女士\","
                + "\"replyContent\":\"谢谢好评\"},{\"id\":2,\"content\":\"准时\",\"nickName\":\"李先生\",\"replyContent\":\"\"}]",
                new TypeToken<List<CommentResult>>() { }.getType());
        RecyclerView list = new RecyclerView(phone.top());
        list.setLayoutManager(new LinearLayoutManager(phone.top()));
        list.setAdapter(new CommentAdapter(phone.top(), reviews, R.layout.item_comment_list));
        phone.top().setContentView(list);
        phone.settle(300);
        assertTrue(phone.shows("洗得很干净") && phone.shows("陈女士") && phone.shows("谢谢好评"));
        assertTrue(phone.shows("准时") && phone.shows("李先生"));
    }

    private static void show(Phone phone, Fragment page) {
        ((AppCompatActivity) phone.top()).getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, page).commitNow();
        phone.settle(500);
    }
}
