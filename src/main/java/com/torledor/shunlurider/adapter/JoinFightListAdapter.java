/*
 * Fills each row's civ_avatar through GlideUtil.loadAvatar, one row per string in the list.
 */
package com.torledor.shunlurider.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torledor.go.common.adapter.GoAdapter;
import com.torledor.go.common.adapter.GoViewHolder;
import com.torledor.go.common.utils.image.GlideUtil;
import com.torledor.shunlurider.R;

import java.util.List;

public class JoinFightListAdapter extends GoAdapter<String> {
    public JoinFightListAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String info, int position) {

      // The row's info string is not read. Every row makes the same loadAvatar call with a
      // constant path, so no row's image depends on its data.
      holder.setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
          @Override
          public void loadImage(ImageView imageView) {
            GlideUtil.loadAvatar(mContext,"",imageView);
          }
      });
    }

}
