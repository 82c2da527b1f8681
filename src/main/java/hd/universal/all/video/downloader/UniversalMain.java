/*
 * Shows a paged reader of title and text pairs, read one entry per line from a raw resource into a
 * list, with one drawable image for each page. onCreate loads the list, wires the views and shows
 * the first pair. onClick and onBackPressed move two entries at a time and keep the page number,
 * image and button visibility in step. A press counter shared by all handlers decides when a
 * preloaded interstitial ad is shown. Tapping the image opens UniversalFull with the current
 * drawable name.
 */
package hd.universal.all.video.downloader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class UniversalMain extends Activity implements OnClickListener{
    public TextView title;
    public TextView text;
    public TextView page;
    /**
     * Incremented once per line read, so after loading it equals the size of db; the paging checks
     * compare against it.
     */
    public int lines=0;
    public ScrollView scroll;
    public ImageView img;
    public Button back;
    public Button next;
    
    /**
     * Even indices hold titles and odd indices hold texts, so page n uses entries 2n-2 and 2n-1.
     */
    public List<String> db;
    public int pageCount=1;
    /**
     * These two indices always move by two together, so currentText stays currentTitle+1, and the
     * page number is (currentText+1)/2; for example, currentText 5 is page 3.
     */
    public int currentTitle=0;
    public int currentText=1;
    /**
     * Counts next, back and back-key presses; an interstitial is only shown when this count is
     * odd.
     */
    public int countit=0;
    InterstitialAd mInterstitialAd;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.universal_activity_main);
        
        //AdMob
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_admob));
        // Loads a fresh ad each time one is closed, so a later isLoaded check can succeed again.
        mInterstitialAd.setAdListener(new AdListener() {
    		@Override
    		public void onAdClosed() {
    			requestNewInterstitial();
    		}
        });
        // Preloads the first ad; until it finishes loading, isLoaded stays false and no ad is
        // shown.
        requestNewInterstitial();
        
        //Let's read the db file and load the content to db, one entry per line
        try
        {
            InputStream  is = this.getResources().openRawResource(R.raw.db);
            try
            {
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                try 
                {
                    db = new ArrayList<String>();
                    String line;
                    // Each line becomes one entry as is, with no splitting or trimming.
                    while ((line = br.readLine()) != null)
                    {
                        db.add(line);
                        lines++;
                    }
                }
                finally 
                {
                    br.close();
                }
            }
            finally
            {
                is.close();
            }
        } catch( IOException e ) 
        {
            // read errors are ignored; whatever was read so far is kept
        }
        
        title = (TextView)findViewById(R.id.title);
        text = (TextView)findViewById(R.id.text);
        page = (TextView)findViewById(R.id.page);
        scroll = (ScrollView)findViewById(R.id.scrollView1);
        img = (ImageView)findViewById(R.id.imageView1);
        back = (Button)findViewById(R.id.back);
        next = (Button)findViewById(R.id.next);
        back.setOnClickListener(this);
        next.setOnClickListener(this);
      
        //Load the default image of the very beginning
        Drawable res = getResources().getDrawable(getResources().getIdentifier("@drawable/img1", null, getPackageName()));
        img.setImageDrawable(res);
        // The tag records the drawable name so that an image tap can pass it to UniversalFull.
        img.setTag("img1");
        img.setOnClickListener(this);

        //These are the title and content from the text file loaded from the very beginning
        String tit = db.get(0).toString().replace("\\n","\n");
        String txt = db.get(1).toString().replace("\\n","\n");
        title.setText(tit);
        text.setText(txt);
        //hide the back button on the first page
        back.setVisibility(Button.GONE);
        page.setText("1");
        
        // Exactly two lines make a single page, so neither navigation button is needed.
        if(lines ==2)
        {
            back.setVisibility(Button.GONE);
            next.setVisibility(Button.GONE);
        }
    }
     
    //Main onClick
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id)
        {
        case R.id.next:
            countit=countit+1;
            // Moves forward only while another pair exists; with lines=6, currentText goes 1→3→5
            // and then stops, because 5 is not below 5.
            if(currentText<lines-1)
            {
                back.setVisibility(Button.VISIBLE);
                String tit = db.get(currentTitle+2).toString().replace("\\n","\n");
                String txt = db.get(currentText+2).toString().replace("\\n","\n");
                title.setText(tit);
                text.setText(txt);
                currentTitle++;
                currentTitle++;
                currentText++;
                currentText++;
            }
            // Reaching the last text entry hides next, so the page number cannot run past the last
            // pair.
            if(currentText==lines-1)
            {
                next.setVisibility(Button.GONE);
            }
            
            pageCount++;
            page.setText(String.valueOf(pageCount));
            // The image is picked by page number, so page 3 loads the drawable named img3.
            Drawable res3 = getResources().getDrawable(getResources().getIdentifier("@drawable/img"+String.valueOf(pageCount), null, getPackageName()));
            res3.setBounds(0, 0, res3.getIntrinsicWidth(), 200);
            img.setImageDrawable(res3);
            img.setTag("img"+String.valueOf(pageCount));
            // Posted to the view so the scroll runs after the new text is applied, putting each
            // new page at its top.
            scroll.post(new Runnable() 
            {
                public void run() 
                { 
                    scroll.fullScroll(ScrollView.FOCUS_UP);
                }
            });
            // The 1st, 3rd, 5th and later odd presses show a loaded ad, and even presses skip it,
            // so at most every other press shows one.
            if (mInterstitialAd.isLoaded() && (countit & 1) != 0)
                    mInterstitialAd.show();
            break;
            
        case R.id.back:
            countit=countit+1;
            // Steps back one pair; for example, currentText 5 becomes 3, showing entries 2 and 3
            // as page 2.
            if(currentText>1)
            {
                String tit = db.get(currentTitle-2).toString().replace("\\n","\n");
                String txt = db.get(currentText-2).toString().replace("\\n","\n");
                title.setText(tit);
                text.setText(txt);
                currentTitle--;
                currentTitle--;
                currentText--;
                currentText--; 
                next.setVisibility(Button.VISIBLE);
                pageCount--;  
                page.setText(String.valueOf(pageCount));
                Drawable res2 = getResources().getDrawable(getResources().getIdentifier("@drawable/img"+String.valueOf(pageCount), null, getPackageName()));
                 img.setImageDrawable(res2);
                img.setTag("img"+String.valueOf(pageCount));
            }
            // On the first pair this forces the page number and image back to 1 and hides back.
            if(currentText==1)
            {
                pageCount=1;
                page.setText(String.valueOf(pageCount));
                Drawable res2 = getResources().getDrawable(getResources().getIdentifier("@drawable/img"+String.valueOf(pageCount), null, getPackageName()));
                 img.setImageDrawable(res2);
                img.setTag("img"+String.valueOf(pageCount));
                back.setVisibility(Button.GONE);
            }
            scroll.post(new Runnable() 
            {
                public void run() 
                { 
                    scroll.fullScroll(ScrollView.FOCUS_UP);
                }
            });
            if (mInterstitialAd.isLoaded() && (countit & 1) != 0)
                    mInterstitialAd.show();
                break;
                
        // countit is not incremented here, so whether an ad shows depends on the parity left by
        // the last navigation press.
        case R.id.imageView1:
            Intent intent = new Intent(UniversalMain.this, UniversalFull.class);
            intent.putExtra("img", img.getTag().toString());
            startActivity(intent);
            if (mInterstitialAd.isLoaded() && (countit & 1) != 0)
                    mInterstitialAd.show();
        }
    }

    //AdMob
    private void requestNewInterstitial() 
    {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

    
    /**
     * Repeats the back button logic, but when the first pair is already showing it hands the key
     * to the default handling, which leaves the activity.
     */
    @Override
    public void onBackPressed() 
    {
        countit=countit+1;
        if(currentText>1)
        {
            String tit = db.get(currentTitle-2).toString().replace("\\n","\n");
            String txt = db.get(currentText-2).toString().replace("\\n","\n");
            title.setText(tit);
            text.setText(txt);
            currentTitle--;
            currentTitle--;
            currentText--;
            currentText--; 
            next.setVisibility(Button.VISIBLE);
            pageCount--;  
            page.setText(String.valueOf(pageCount));
            Drawable res2 = getResources().getDrawable(getResources().getIdentifier("@drawable/img"+String.valueOf(pageCount), null, getPackageName()));
             img.setImageDrawable(res2);
            img.setTag("img"+String.valueOf(pageCount));
        }
        // On the first page the back key leaves the activity.
        else
            super.onBackPressed();
        // After stepping back onto the first pair, this resets the page, image and back button, as
        // the back button case does.
        if(currentText==1)
        {
            pageCount=1;
            page.setText(String.valueOf(pageCount));
            Drawable res2 = getResources().getDrawable(getResources().getIdentifier("@drawable/img"+String.valueOf(pageCount), null, getPackageName()));
             img.setImageDrawable(res2);
            img.setTag("img"+String.valueOf(pageCount));
            back.setVisibility(Button.GONE);
        }
        scroll.post(new Runnable() 
        {
            public void run() 
            { 
                scroll.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        if (mInterstitialAd.isLoaded() && (countit & 1) != 0)
        	        	mInterstitialAd.show();
    }
}
