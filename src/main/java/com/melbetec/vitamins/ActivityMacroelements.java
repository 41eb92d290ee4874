/*
 * Shows one macroelement chosen by list position. It joins a title and a description string into
 * the toolbar title, keeps that title in a static field that ActivityBigImage reads for category
 * 3, and hosts a two-tab pager of description and sources fragments. A favorite flag for each
 * position is stored in the default SharedPreferences under "favorite_macroelements_" plus the
 * position; the options menu shows it and the favorite item toggles it. Two static helpers also
 * fetch a Toolbar's private title and subtitle views by reflection.
 */
package com.melbetec.vitamins;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

public class ActivityMacroelements extends AppCompatActivity
        implements FragmentSources.OnFragmentSourcesInteractionListener,
        FragmentDescription.OnFragmentDescriptionInteractionListener{

    /**
     * Both listener methods are required by the fragment interfaces and do nothing here.
     */
    @Override
    public void OnFragmentSourcesInteraction(Uri uri) {

    }

    @Override
    public void OnFragmentDescriptionInteraction(Uri uri) {

    }

    private SectionsPagerAdapter sectionsPagerAdapter;
    private ViewPager viewPager;
    SharedPreferences sp;
    SharedPreferences.Editor ed;
    int listItemId;
    /**
     * Static, so it holds the title of the latest instance created; it is empty until then.
     */
    static String macroelementTitle = "";

    /**
     * Reads the private field mTitleTextView of the toolbar's runtime class by reflection.
     * getDeclaredField does not search superclasses, so a Toolbar subclass gives
     * NoSuchFieldException. A missing or inaccessible field prints the stack trace and returns
     * null, and a field that holds null also returns null, so callers must check the result.
     */
    public static TextView getToolBarTitleTextView(Toolbar toolbar) {

        try {
            Field title = toolbar.getClass().getDeclaredField("mTitleTextView");
            title.setAccessible(true);
            return (TextView) title.get(toolbar);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Does the same lookup for mSubtitleTextView, with the same null results.
     */
    public static TextView getToolBarSubTitleTextView(Toolbar toolbar) {

        try {
            Field subtitle = toolbar.getClass().getDeclaredField("mSubtitleTextView");
            subtitle.setAccessible(true);
            return (TextView) subtitle.get(toolbar);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        String title = "";

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_macroelements);

        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        ed = sp.edit();

        Toolbar toolbar = findViewById(R.id.toolbar_macroelements);
        Intent intent = getIntent();
        // Default 0 means an Intent without the extra shows the first item; the value is narrowed
        // from long to int.
        listItemId = (int) intent.getLongExtra("intent_list_item_id",0);
        final String [] titles = getApplicationContext().getResources().getStringArray(R.array.array_macroelements_titles);
        final String [] descriptions = getApplicationContext().getResources().getStringArray(R.array.array_macroelements_descriptions);

        // Positions 0 to 6 build "title (description)" from the same index: titles[2] "A" and
        // descriptions[2] "B" give "A (B)". Other positions keep an empty title. Case 6 needs at
        // least 7 entries in each array.
        switch (listItemId){

            case 0:
                title = titles[0]+" ("+descriptions[0]+")";
                break;

            case 1:
                title = titles[1]+" ("+descriptions[1]+")";
                break;

            case 2:
                title = titles[2]+" ("+descriptions[2]+")";
                break;

            case 3:
                title = titles[3]+" ("+descriptions[3]+")";
                break;

            case 4:
                title = titles[4]+" ("+descriptions[4]+")";
                break;

            case 5:
                title = titles[5]+" ("+descriptions[5]+")";
                break;

            case 6:
                title = titles[6]+" ("+descriptions[6]+")";
                break;
        }

        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // ActivityBigImage later copies this string as its heading for category 3.
        macroelementTitle = title;

        // These calls rely on the action bar installed just above. Its home arrow arrives as
        // android.R.id.home and finishes the activity.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // These ids differ from ActivityLikeVitamins because this activity inflates its own
        // layout.
        viewPager = findViewById(R.id.container_macroelements);
        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(sectionsPagerAdapter);
        viewPager.setCurrentItem(0);
        final TabLayout tabLayout = findViewById(R.id.tabs_macroelements);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Метод для создания кнопок(иконок) на ToolBar
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_description, menu);

        // The second item of menu_description takes the icon for the saved flag: red when set,
        // white otherwise.
        MenuItem menuItem = menu.getItem(1);

        boolean flag = sp.getBoolean("favorite_macroelements_"+listItemId, false);

        if (flag){
            menuItem.setIcon(R.mipmap.ic_favorite_outline_red_24dp);
        }

        if (!flag){
            menuItem.setIcon(R.mipmap.ic_favorite_outline_white_24dp);
        }
        return true;
    }

    // Обработчик касаний кнопки "Назад" на ToolBar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:

                finish();
                break;

            case R.id.action_favorite:

                // The flag is read once before either branch, so exactly one branch runs and the
                // stored flag flips. commit writes it synchronously.
                boolean flag = sp.getBoolean("favorite_macroelements_"+listItemId, false);

                if (flag){

                    item.setIcon(R.mipmap.ic_favorite_outline_white_24dp);

                    Toast.makeText(this, R.string.favorite_remove, Toast.LENGTH_SHORT).show();

                    ed.putBoolean("favorite_macroelements_"+listItemId, false);
                    ed.commit();

                }

                if (!flag){

                    item.setIcon(R.mipmap.ic_favorite_outline_red_24dp);
                    Toast.makeText(this, R.string.favorite_add, Toast.LENGTH_SHORT).show();

                    ed.putBoolean("favorite_macroelements_"+listItemId, true);
                    ed.commit();
                }

                break;

            case R.id.action_text_size:

                // Opens TextSizeActivity; nothing here waits for a result.
                Intent intent = new Intent(this, TextSizeActivity.class);
                startActivity(intent);
                break;
        }
        // Items handled above are still passed on to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Two pages: page 0 is FragmentDescription and page 1 is FragmentSources, each given its
     * position. Tab titles come from section_description and section_sources.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {

                case 0:
                    return FragmentDescription.newInstance(position);

                case 1:
                    return FragmentSources.newInstance(position);

                // Unreachable while getCount returns 2.
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {

                case 0:
                    return getApplicationContext().getResources().getString(R.string.section_description);

                case 1:
                    return getApplicationContext().getResources().getString(R.string.section_sources);

                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
