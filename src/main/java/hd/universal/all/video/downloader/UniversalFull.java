/*
 * Shows one of the app's drawables full screen. It drops the title bar, fills the window with an
 * ImageView, and sets on it the drawable named by the intent's "img" extra.
 */
package hd.universal.all.video.downloader;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class UniversalFull extends Activity {
    public ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        img = new ImageView(this);
        setContentView(img);

        //The drawable named by the tapped page's image, e.g. img2
        Drawable res = getResources().getDrawable(getResources().getIdentifier("@drawable/"+getIntent().getStringExtra("img"), null, getPackageName()));
        img.setImageDrawable(res);
    }
}
