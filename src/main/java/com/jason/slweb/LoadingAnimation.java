/*
 * Shows a frame-by-frame loading overlay on an activity: one shared instance inflates a layout
 * into the window's decor view, then start cycles its ImageView through the given images every 100
 * ms by reposting a Runnable until stop removes it. create must come first, since start and stop
 * use the views it sets, and it stops any earlier overlay.
 */
package com.jason.slweb;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class LoadingAnimation {

    private int position;
    private int imageCount;
    private ImageView imageView;
    private int[] imageResource;
    private Activity mContext;
    private boolean isStop;
    private ViewGroup viewGroup;
    private View view;
    private LoadingAnimation() {
    }

    public static final LoadingAnimation newInstance() {
        return LazyLoader.instance;
    }

    private static class LazyLoader {
        private static final LoadingAnimation instance = new LoadingAnimation();
    }

    public LoadingAnimation create(Context context, int resource[]) {
        if (view != null) stop();
        this.mContext = (Activity) context;
        viewGroup = (ViewGroup ) mContext.getWindow().getDecorView();

        view = LayoutInflater.from(context).inflate(R.layout.wainting, null);
        imageView = view.findViewById(R.id.iv_loading);
        viewGroup.addView(view);
        this.imageResource = resource;
        imageCount = imageResource.length;
        isStop = false;
        return LazyLoader.instance;
    }

    // Shows the current frame and schedules the next one, wrapping around at the end
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Log.e("xxxstart", "position" + position);
              // The modulo keeps position in range when create supplied a shorter array, since
              // position is never reset there; e.g. position 5 with 3 images shows frame 2.
              imageView.setImageResource(imageResource[position %= imageCount]);
                if (position <imageCount-1){
                    position++;
                    start();
                } else {
                    position = 0;
                    start();
                }
        }
    };

    public void start() {
     if(!isStop) {
         imageView.postDelayed(runnable, 100);

     }

    }

    public void stop() {
        // The flag makes start refuse to post, so no later call restarts the loop.
        isStop = true;
        imageView.removeCallbacks(runnable);
        viewGroup.removeView(view);
    }
}
