/*
 * Shows one vitamin's detail screen. onCreate reads the list position from the starting Intent,
 * picks a name and description from two parallel string arrays, shows them as toolbar title and
 * subtitle, and stores the name in the static vitaminTitle. It then attaches a two-tab ViewPager
 * of description and sources fragments and makes the subtitle scroll as a marquee by reaching the
 * toolbar's private subtitle TextView through reflection. The options menu toggles a favorite flag
 * in default SharedPreferences under "favorite_" plus the position, and opens TextSizeActivity.
 * These callbacks use sp, ed and listItemId, so onCreate must run first.
 */
package com.melbetec.vitamins;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class ActivityVitamins extends AppCompatActivity implements FragmentSources.OnFragmentSourcesInteractionListener, FragmentDescription.OnFragmentDescriptionInteractionListener {

    private SectionsPagerAdapter sectionsPagerAdapter;
    private ViewPager viewPager;

    /**
     * Created once in onCreate; the single editor is reused for every favorite write.
     */
    SharedPreferences sp;
    SharedPreferences.Editor ed;

    /**
     * Position of the clicked entry; the same value indexes both arrays and ends the favorite key.
     */
    int listItemId;

    /**
     * Static, so it keeps the name from the most recently created vitamin screen and is replaced
     * by each onCreate; it is empty before the first.
     */
    static String vitaminTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vitamins);

        // create preferences
        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        ed = sp.edit();

        // find tool bar
        Toolbar toolbar = findViewById(R.id.toolbar_vitamins);

        // get list item ID clicked
        listItemId = (int) getIntent().getLongExtra("intent_list_item_id", 0);

        // getting names of vitamins from arrays.xml
        String[] vitamin_names = getApplicationContext().getResources().getStringArray(R.array.array_vitamins_titles);
        // Parallel arrays: one index gives both a vitamin's name and its description.
        String[] vitamin_descriptions = getApplicationContext().getResources().getStringArray(R.array.array_vitamins_description);
        String vitamin_name = "";
        // Both stay empty when listItemId matches none of the cases 0 to 12, leaving a blank title
        // and subtitle.
        String vitamin_description = "";

        // Each case copies the entries at its own index; for listItemId 2 the title is
        // vitamin_names[2] and the subtitle is vitamin_descriptions[2]. A missing extra defaults
        // to 0.
        switch (listItemId) {
            case 0:
                vitamin_name = vitamin_names[0];
                vitamin_description = vitamin_descriptions[0];
                break;
            case 1:
                vitamin_name = vitamin_names[1];
                vitamin_description = vitamin_descriptions[1];
                break;
            case 2:
                vitamin_name = vitamin_names[2];
                vitamin_description = vitamin_descriptions[2];
                break;
            case 3:
                vitamin_name = vitamin_names[3];
                vitamin_description = vitamin_descriptions[3];
                break;
            case 4:
                vitamin_name = vitamin_names[4];
                vitamin_description = vitamin_descriptions[4];
                break;
            case 5:
                vitamin_name = vitamin_names[5];
                vitamin_description = vitamin_descriptions[5];
                break;
            case 6:
                vitamin_name = vitamin_names[6];
                vitamin_description = vitamin_descriptions[6];
                break;
            case 7:
                vitamin_name = vitamin_names[7];
                vitamin_description = vitamin_descriptions[7];
                break;
            case 8:
                vitamin_name = vitamin_names[8];
                vitamin_description = vitamin_descriptions[8];
                break;
            case 9:
                vitamin_name = vitamin_names[9];
                vitamin_description = vitamin_descriptions[9];
                break;
            case 10:
                vitamin_name = vitamin_names[10];
                vitamin_description = vitamin_descriptions[10];
                break;
            case 11:
                vitamin_name = vitamin_names[11];
                vitamin_description = vitamin_descriptions[11];
                break;
            case 12:
                vitamin_name = vitamin_names[12];
                vitamin_description = vitamin_descriptions[12];
                break;
        }

        // set current vitamin title to the toolbar
        toolbar.setTitle(vitamin_name);
        // The subtitle is set here, before the reflection lookup below reads the toolbar's
        // subtitle view.
        toolbar.setSubtitle(vitamin_description);

        // set tool bar
        setSupportActionBar(toolbar);

        // share title during the session
        vitaminTitle = vitamin_name;

        // show back button in Tool bar
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // These act on the bar installed by setSupportActionBar, so they must follow it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // initialize ViewPager
        viewPager = findViewById(R.id.container_vitamins);

        // create adapter
        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // set pager adapter
        viewPager.setAdapter(sectionsPagerAdapter);
        viewPager.setCurrentItem(0);

        // find tab layout
        TabLayout tabLayout = findViewById(R.id.tabs_vitamins);
        // Tab count and labels come from the adapter's getCount and getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // tabs with text fill the width
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // set marquee effect to a toolbar subtitle
        TextView subTitle = getToolBarSubTitleTextView(toolbar);

        // If the lookup returned null, the first call throws NullPointerException and the
        // remaining settings are skipped. The catch then shows the exception text in a toast while
        // the screen stays open.
        try {
            subTitle.setSingleLine(true);
            subTitle.setMaxLines(1);
            subTitle.setHorizontallyScrolling(true);
            subTitle.canScrollHorizontally(1);
            // The marquee needs single-line text with MARQUEE ellipsizing; a repeat limit of 1
            // scrolls the text a single time.
            subTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            subTitle.setMarqueeRepeatLimit(1);
            subTitle.setHorizontalFadingEdgeEnabled(true);
            // The marquee only animates while the view is selected, so this call starts it.
            subTitle.setSelected(true);
            subTitle.setClickable(false);
            subTitle.setLongClickable(false);

        }catch(NullPointerException e){
            e.printStackTrace();
            Toast.makeText(ActivityVitamins.this, "Error! " + e, Toast.LENGTH_LONG).show();
        }
    }

    // methods for retrieval of subtitle and title TextViews
    public static TextView getToolBarSubTitleTextView( Toolbar mToolbar ) {
        // Reads the private field "mSubtitleTextView" by name. getDeclaredField searches only the
        // runtime class itself, not its superclasses, so a Toolbar subclass, or a class without
        // that field, gives NoSuchFieldException and null. setAccessible lifts the private access
        // check before the read. Either failure prints the stack trace and returns null, so
        // callers must handle null.
        try {
            Field f ;
            f = mToolbar.getClass().getDeclaredField("mSubtitleTextView");
            f.setAccessible ( true ) ;
            return (TextView) f.get ( mToolbar ) ;
        } catch(NoSuchFieldException nfe) {
            nfe.printStackTrace();
            return null ;
        } catch(IllegalAccessException iae) {
            iae.printStackTrace();
            return null ;
        }
    }

    /**
     * Same lookup as getToolBarSubTitleTextView but for the private "mTitleTextView" field, with
     * the same null result on either failure.
     */
    public static TextView getToolBarTitleTextView( Toolbar mToolbar ) {
        try {
            Field f ;
            f = mToolbar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible ( true ) ;
            return (TextView) f.get ( mToolbar ) ;
        } catch(NoSuchFieldException nfe) {
            nfe.printStackTrace();
            return null ;
        } catch(IllegalAccessException iae) {
            iae.printStackTrace();
            return null ;
        }
    }

    /**
     * Rebuilds the heart from the stored flag: red when "favorite_" + listItemId is true, white
     * otherwise. menu.getItem(1) assumes the favorite action is the second entry of
     * menu_description.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // option buttons
        getMenuInflater().inflate(R.menu.menu_description, menu);

        // get favorite item
        MenuItem favorite_bt = menu.getItem(1);

        // get favorite from preferences
        boolean favorite = sp.getBoolean("favorite_" + listItemId, false);

        // if vitamin in favorites, change icon to red heart. otherwise leave a white one
        if (favorite) {
            favorite_bt.setIcon(R.mipmap.ic_favorite_outline_red_24dp);
        }
        if (!favorite) {
            favorite_bt.setIcon(R.mipmap.ic_favorite_outline_white_24dp);
        }

        return true;
    }

    /**
     * Dispatches on item id and then always defers to the superclass, returning its result. The
     * home branch calls finish() without returning, so it too reaches the superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // get current number of clicked item
        int id = item.getItemId();

        // if home icon is visible and pressed, close the activity
        if (id == android.R.id.home) finish();

        // The stored value is copied into a local that neither branch modifies, so exactly one of
        // the two blocks runs, flipping the flag. The key lacks the microelement screen's
        // "favorite_microelements_" prefix, so vitamin 3 ("favorite_3") and microelement 3 keep
        // separate flags.
        if (id == R.id.action_favorite) {
            // get favorite from preferences
            boolean favorite = sp.getBoolean("favorite_" + listItemId, false);

            // toggle favorite state and its icon
            if (favorite) {
                item.setIcon(R.mipmap.ic_favorite_outline_white_24dp);
                Toast.makeText(this, R.string.favorite_remove, Toast.LENGTH_SHORT).show();
                ed.putBoolean("favorite_" + listItemId, false);
                // commit writes synchronously, so a later onCreateOptionsMenu reads the updated
                // value.
                ed.commit();
            }
            if (!favorite) {
                item.setIcon(R.mipmap.ic_favorite_outline_red_24dp);
                Toast.makeText(this, R.string.favorite_add, Toast.LENGTH_SHORT).show();
                ed.putBoolean("favorite_" + listItemId, true);
                ed.commit();
            }
        }

        if (id == R.id.action_text_size) {
            // invoke activity for text size editing
            Intent intent = new Intent(this, TextSizeActivity.class);
            // Opens TextSizeActivity above this screen, which stays on the back stack.
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Required by the fragment listener interfaces; neither callback does anything.
     */
    @Override
    public void OnFragmentSourcesInteraction(Uri uri) { }

    @Override
    public void OnFragmentDescriptionInteraction(Uri uri) { }

    /**
     * Two fixed pages. As an inner class, getPageTitle can use the enclosing activity's resources.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position)   {
            // The position itself is passed to newInstance: 0 yields FragmentDescription and 1
            // yields FragmentSources. Other positions fall through to null, which the pager does
            // not request while getCount returns 2.
            switch (position) {
                case 0:
                    return FragmentDescription.newInstance(position);
                case 1:
                    return FragmentSources.newInstance(position);
            }
            return null;
        }

        @Override
        public int getCount()   {
            // Must stay in step with the cases in getItem and getPageTitle.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Labels for tabs 0 and 1; positions outside that range get null.
            switch (position) {
                case 0:
                    return getApplicationContext().getResources().getString(R.string.section_description);
                case 1:
                    return getApplicationContext().getResources().getString(R.string.section_sources);
            }
            return null;
        }
    }
}
