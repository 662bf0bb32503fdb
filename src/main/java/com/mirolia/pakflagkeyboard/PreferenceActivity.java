/*
 * Runs the settings screen. The activity hosts a preference fragment built from the preferences
 * XML, and that fragment's "changetheme" entry opens a dialog of nine theme images. Tapping an
 * image stores its index, 0 to 8, under "theme" in the default shared preferences, commits it,
 * shows a toast and closes the dialog. onCreate creates the editor before any dialog can open, and
 * themesDialog keeps the dialog in a field so onClick can dismiss it. A shared interstitial is
 * shown through AdsManager when the fragment is created and again on each theme click.
 */
package com.mirolia.pakflagkeyboard;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

   public class PreferenceActivity extends android.preference.PreferenceActivity implements View.OnClickListener{
       private SharedPreferences mSharedPreferences;
       private SharedPreferences.Editor editor;
       private Dialog dialog;

       @Override
       protected void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);


           // The fragment fills the activity's content area, so no layout is set.
           getFragmentManager().beginTransaction().replace(
                   android.R.id.content, new UrduSimplePreferenceFragment())
                   .commit();

           // One editor is created here and reused for every theme pick.
           mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
           editor = mSharedPreferences.edit();
       }

       private InterstitialAd mInterstitialAd;

       /**
        * The fragment is a static nested class, so the framework can re-create it after a rotation;
        * it reaches the activity's dialog and preferences through getActivity().
        */
       public static class UrduSimplePreferenceFragment extends PreferenceFragment {

           @Override
           public void onCreate(Bundle savedInstanceState) {
               super.onCreate(savedInstanceState);
               addPreferencesFromResource(R.xml.preferences);
               Log.e("kk","onCreate");
               AdsManager.getInstance().ShowAdmobInterstitalAds();
               getActivity().getActionBar().setIcon(R.drawable.icon);
              // The preferences XML must define "changetheme", or this is null and the next call
              // throws.
              Preference pref = findPreference("changetheme");
              pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                  @Override
                  public boolean onPreferenceClick(Preference preference) {
                      ((PreferenceActivity) getActivity()).themesDialog();
                      AdsManager.getInstance().ShowAdmobInterstitalAds();
                      // Returning true marks the click as handled.
                      return true;
                  }
              });
           }
       }

       private void themesDialog(){
           // Each call builds a new dialog and overwrites the field, so onClick dismisses only the
           // most recent one.
           dialog = new Dialog(this);
           dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
           dialog.setContentView(R.layout.themes);
           ImageView theme_a,theme_b,theme_c,theme_d,theme_e,theme_f,theme_g,theme_h,theme_i ;

           // All nine ids must exist in the themes layout, or a null view throws when its listener
           // is set.
           theme_a = dialog.findViewById(R.id.theme_a);
           theme_b = dialog.findViewById(R.id.theme_b);
           theme_c = dialog.findViewById(R.id.theme_c);
           theme_d = dialog.findViewById(R.id.theme_d);
           theme_e = dialog.findViewById(R.id.theme_e);
           theme_f = dialog.findViewById(R.id.theme_f);
           theme_g = dialog.findViewById(R.id.theme_g);
           theme_h = dialog.findViewById(R.id.theme_h);
           theme_i = dialog.findViewById(R.id.theme_i);

           // The activity is the listener for all nine images, and onClick tells them apart by
           // view id.
           theme_a.setOnClickListener(this);
           theme_b.setOnClickListener(this);
           theme_c.setOnClickListener(this);
           theme_d.setOnClickListener(this);
           theme_e.setOnClickListener(this);
           theme_f.setOnClickListener(this);
           theme_g.setOnClickListener(this);
           theme_h.setOnClickListener(this);
           theme_i.setOnClickListener(this);

           dialog.show();
       }

       @Override
       public void onClick(View v) {
           try{
               // An id matching no case stores nothing, but the commit, toast and dismiss still
               // run.
               switch (v.getId()){
                   case R.id.theme_a :
                       editor.putInt("theme", 0);
                       break;
                   case R.id.theme_b :
                       editor.putInt("theme", 1);
                       break;
                   case R.id.theme_c :
                       editor.putInt("theme", 2);
                       break;
                   case R.id.theme_d :
                       editor.putInt("theme", 3);
                       break;
                   case R.id.theme_e :
                       editor.putInt("theme", 4);
                       break;
                   case R.id.theme_f :
                       editor.putInt("theme", 5);
                       break;
                   case R.id.theme_g :
                       editor.putInt("theme", 6);
                       break;
                   case R.id.theme_h :
                       editor.putInt("theme", 7);
                       break;
                   case R.id.theme_i :
                       // Image order maps to index; for example, theme_c stores 2 and theme_i
                       // stores 8.
                       editor.putInt("theme", 8);
                       break;

               }
               // commit writes to storage synchronously, so the stored value is saved before the
               // dialog closes.
               editor.commit();
               Toast.makeText(this,"Theme is changed",Toast.LENGTH_SHORT).show();
               dialog.dismiss();
           }catch (Exception e){
               // An exception thrown before dismiss leaves the dialog open.
               e.printStackTrace();
           } }
   }
