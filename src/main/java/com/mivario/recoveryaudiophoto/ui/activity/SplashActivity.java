/*
 * Launcher screen that applies the saved or device language, starts Firebase and Mobile Ads, and,
 * when online, copies the ad unit IDs stored under the Realtime Database "ads" node into public
 * static fields that other classes such as PangleAdsManager read. After the copy it passes this
 * activity and a HelpActivity intent to ApplovinAdsManager.SplashInitialize. If the node is empty,
 * the read is cancelled or setup throws, it opens HelpActivity itself. With no connection it only
 * shows the repeat button, which restarts this screen.
 */
package com.mivario.recoveryaudiophoto.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mivario.recoveryaudiophoto.R;
import com.mivario.recoveryaudiophoto.utilts.SharePreferenceUtils;

import java.util.HashMap;
import java.util.Locale;

public class SplashActivity extends AppCompatActivity {
    //Ids from firebase

    public static String OPENAPP_ID_ADMOB="123";
    /**
     * These defaults stay in use until the database read overwrites them, so any ad requested
     * earlier gets these values.
     */
    public static String NATIVE_ID_ADMOB="123";
    public static String BANNER_ID_ADMOB="123";
    public static String INTERS_ID_ADMOB="123";
    public static String INTERS_ID_APPLOVIN="123";

    public static String BANNER_ID_PANGLE="vvv";
    public static String INTERS_ID_PANGLE="vv";
    public static String NATIVE_ID_PANGLE="vv";

    public static String BANNER_ID_FACEBOOK="vv";
    public static String INTERS_ID_FACEBOOK="vv";
    TextView name;
   LottieAnimationView internet;
    LottieAnimationView splash;
    CardView repeat;
    /**
     * Set by a first back press and cleared by the Runnable posted for 2000 ms later; a second
     * press inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce =false;
            }
        }, 2000);
    }
    /**
     * Points at the "ads" node; assigned only on the online path.
     */
    static DatabaseReference mAdmobAdsDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so that the layout inflates with the chosen
        // language's resources.
        setLocale();
        // If inflating activity_splash throws, activity_splash2 is used; either layout must hold
        // the repeat view looked up below.
        try {
            setContentView(R.layout.activity_splash);
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_splash2);
        }
        FirebaseApp.initializeApp(this);
        repeat=findViewById(R.id.repeat);
        repeat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Launches a new splash instance and finishes this task's activities, so the
                // connection check and database read run again from the start.
                startActivity(new Intent(SplashActivity.this,SplashActivity.class));
                finish();
                finishAffinity();
            }
        });
        MobileAds.initialize(this);
        try
        {
            // When offline, the only way forward is the repeat button made visible in the else
            // branch.
            if (NetworkChecker.isConnected(this)) {


                mAdmobAdsDatabase = FirebaseDatabase.getInstance().getReference("ads");

                // Read once, so later changes to "ads" don't launch HelpActivity again.
                mAdmobAdsDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot datavalue)
                    {
                        // An empty node opens HelpActivity at once, and the loop below then has
                        // nothing to read.
                        if (!datavalue.getChildren().iterator().hasNext())
                            startActivity(new Intent(SplashActivity.this, HelpActivity.class));
                        // Each child is read as a map that must hold all ten keys below;
                        // SplashInitialize runs once per child, so one child means one hand-off
                        // with every field set once.
                        for(DataSnapshot data: datavalue.getChildren()){
                            HashMap<String,Object> hashMapadmobIds=(HashMap<String, Object>) data.getValue();
                            // A child with no value ends the whole callback, so fields keep what
                            // earlier children set and later children are not read.
                            if (hashMapadmobIds==null)
                                return;
                            OPENAPP_ID_ADMOB =hashMapadmobIds.get("OPENAPP_ID_ADMOB").toString();
                            NATIVE_ID_ADMOB =hashMapadmobIds.get("NATIVE_ID_ADMOB").toString();
                            BANNER_ID_ADMOB =hashMapadmobIds.get("BANNER_ID_ADMOB").toString();
                            INTERS_ID_ADMOB =hashMapadmobIds.get("INTERS_ID_ADMOB").toString();
                            INTERS_ID_APPLOVIN =hashMapadmobIds.get("INTERS_ID_APPLOVIN").toString();


                            BANNER_ID_PANGLE =hashMapadmobIds.get("BANNER_ID_PANGLE").toString();
                            INTERS_ID_PANGLE =hashMapadmobIds.get("INTERS_ID_PANGLE").toString();
                            NATIVE_ID_PANGLE =hashMapadmobIds.get("NATIVE_ID_PANGLE").toString();


                            BANNER_ID_FACEBOOK =hashMapadmobIds.get("BANNER_ID_FACEBOOK").toString();
                            INTERS_ID_FACEBOOK =hashMapadmobIds.get("INTERS_ID_FACEBOOK").toString();
                            // HelpActivity is not started here; its intent and this activity go to
                            // ApplovinAdsManager.SplashInitialize.
                            ApplovinAdsManager.SplashInitialize(SplashActivity.this,new Intent(SplashActivity.this, HelpActivity.class));
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError error)
                    {
                        // A cancelled read still moves on to HelpActivity, with every ID left at
                        // its default.
                        startActivity(new Intent(SplashActivity.this, HelpActivity.class));
                    }
                });
            }
            else {
                repeat.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // An exception while checking the network or setting up the listener also moves on to
            // HelpActivity.
            startActivity(new Intent(this, HelpActivity.class));
        }




    }


    /**
     * Maps the stored index 0 to 7 to en, pt, vi, ru, fr, ar, es or in, with en for any other
     * index, then writes that locale into this context's resource configuration.
     */
    public void setLocale()
    {
        int index = SharePreferenceUtils.getInstance(this).getLanguageIndex();

        String lang = "en";
        switch(index){
            case 0:
                lang="en";
                break;
            case 1:
                lang="pt";
                break;

            case 2:
                lang="vi";
                break;

            case 3:
                lang="ru";
                break;

            case 4:
                lang="fr";
                break;

            case 5:
                lang="ar";
                break;

            case 6:
                lang="es";
                break;
            case 7:
                lang="in";
                break;

        }
        // On first run the device language wins: if it matches one of the eight codes, that index
        // is saved, and lang becomes the device code even when it does not match. A device set to
        // fr saves index 4 and uses fr; one set to de saves nothing and uses de.
        if (SharePreferenceUtils.getInstance(this).getFirstRun())

        {
            String loc=Locale.getDefault().getLanguage();
            if (loc.equalsIgnoreCase("en"))
            {
                SharePreferenceUtils.getInstance(this).saveLanguageIndex(0);

            }
            if(loc.equalsIgnoreCase("pt"))
            {
                SharePreferenceUtils.getInstance(this).saveLanguageIndex(1);
            }
            if(loc.equalsIgnoreCase("vi"))
            {
                SharePreferenceUtils.getInstance(this).saveLanguageIndex(2);
            }

            if(loc.equalsIgnoreCase("ru"))
            {
                SharePreferenceUtils.getInstance(this).saveLanguageIndex(3);
            }
            if(loc.equalsIgnoreCase("fr"))
            {
                SharePreferenceUtils.getInstance(this).saveLanguageIndex(4);
            }
            if(loc.equalsIgnoreCase("ar"))
            {
                SharePreferenceUtils.getInstance(this).saveLanguageIndex(5);
            }
            if(loc.equalsIgnoreCase("es"))
            {
                SharePreferenceUtils.getInstance(this).saveLanguageIndex(6);
            }
            if(loc.equalsIgnoreCase("in"))
            {
                SharePreferenceUtils.getInstance(this).saveLanguageIndex(7);
            }


            lang=loc;
        }
        // updateConfiguration changes this context's Resources, so strings resolved after it use
        // the new locale.
        Locale locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);

    }
}
