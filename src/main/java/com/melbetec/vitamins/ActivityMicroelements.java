/*
 * Shows one microelement's detail screen. onCreate reads the list position from the starting
 * Intent, builds a title of the form "name (description)" from two parallel string arrays, and
 * puts it on the toolbar and in the static microelementTitle. It then wires a two-tab ViewPager of
 * description and sources fragments. The options menu toggles a per-item favorite flag kept in
 * default SharedPreferences under "favorite_microelements_" plus the position, and opens
 * TextSizeActivity. The menu callbacks use sp, ed and listItemId, which onCreate sets, so onCreate
 * must run first.
 */
package com.melbetec.vitamins;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class ActivityMicroelements extends AppCompatActivity implements FragmentSources.OnFragmentSourcesInteractionListener, FragmentDescription.OnFragmentDescriptionInteractionListener {

    private SectionsPagerAdapter sectionsPagerAdapter;
    private ViewPager viewPager;

    /**
     * One preferences instance and one editor are created in onCreate and reused by both menu
     * callbacks, so every favorite write goes through this same editor.
     */
    SharedPreferences sp;
    SharedPreferences.Editor ed;

    /**
     * Position of the clicked list entry; it indexes the title and description arrays and forms
     * the suffix of the favorite key.
     */
    int listItemId;

    /**
     * Static, so it holds the title of the most recently created screen of this class and is
     * overwritten by each onCreate; it is empty before the first one.
     */
    static String microelementTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_macroelements);

        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        ed = sp.edit();

        // find tool bar
        Toolbar toolbar = findViewById(R.id.toolbar_macroelements);

        // get list item ID clicked
        listItemId = (int) getIntent().getLongExtra("intent_list_item_id", 0);

        // getting names of microelements from arrays.xml
        String[] microelement_names = getApplicationContext().getResources().getStringArray(R.array.array_microelements_titles);
        // The arrays are read as parallel lists: the same index picks an element's name and its
        // description.
        String[] microelement_descriptions = getApplicationContext().getResources().getStringArray(R.array.array_microelements_descriptions);
        // Stays empty when listItemId matches no case below, for example 16 or a negative value,
        // leaving the toolbar title blank.
        String microelement_name = "";

        // Each case reads its own index; for listItemId 3 the title is names[3] + " (" +
        // descriptions[3] + ")". A missing extra defaults to 0, so the first element is shown.
        switch (listItemId) {
            case 0:
                microelement_name = microelement_names[0] + " (" + microelement_descriptions[0] + ")";
                break;
            case 1:
                microelement_name = microelement_names[1] + " (" + microelement_descriptions[1] + ")";
                break;
            case 2:
                microelement_name = microelement_names[2] + " (" + microelement_descriptions[2] + ")";
                break;
            case 3:
                microelement_name = microelement_names[3] + " (" + microelement_descriptions[3] + ")";
                break;
            case 4:
                microelement_name = microelement_names[4] + " (" + microelement_descriptions[4] + ")";
                break;
            case 5:
                microelement_name = microelement_names[5] + " (" + microelement_descriptions[5] + ")";
                break;
            case 6:
                microelement_name = microelement_names[6] + " (" + microelement_descriptions[6] + ")";
                break;
            case 7:
                microelement_name = microelement_names[7] + " (" + microelement_descriptions[7] + ")";
                break;
            case 8:
                microelement_name = microelement_names[8] + " (" + microelement_descriptions[8] + ")";
                break;
            case 9:
                microelement_name = microelement_names[9] + " (" + microelement_descriptions[9] + ")";
                break;
            case 10:
                microelement_name = microelement_names[10] + " (" + microelement_descriptions[10] + ")";
                break;
            case 11:
                microelement_name = microelement_names[11] + " (" + microelement_descriptions[11] + ")";
                break;
            case 12:
                microelement_name = microelement_names[12] + " (" + microelement_descriptions[12] + ")";
                break;
            case 13:
                microelement_name = microelement_names[13] + " (" + microelement_descriptions[13] + ")";
                break;
            case 14:
                microelement_name = microelement_names[14] + " (" + microelement_descriptions[14] + ")";
                break;
            case 15:
                microelement_name = microelement_names[15] + " (" + microelement_descriptions[15] + ")";
                break;
        }

        // set current microelement title to the toolbar
        toolbar.setTitle(microelement_name);
        // set tool bar
        setSupportActionBar(toolbar);

        microelementTitle = microelement_name;

        // show back button in Tool bar
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // These calls act on the bar installed by setSupportActionBar, so they must follow it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // initialize ViewPager
        viewPager = findViewById(R.id.container_macroelements);

        // create adapter
        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // set pager adapter
        viewPager.setAdapter(sectionsPagerAdapter);
        viewPager.setCurrentItem(0);

        // find tab layout
        TabLayout tabLayout = findViewById(R.id.tabs_macroelements);
        // Tab labels come from the adapter's getPageTitle, so the tabs follow getCount and the
        // titles below.
        tabLayout.setupWithViewPager(viewPager);
        // make tabs fill the width
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
    /**
     * Sets the heart from the stored flag each time the menu is built. menu.getItem(1) relies on
     * the favorite action being the second item of menu_description. Returning true shows the
     * menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // option buttons
        getMenuInflater().inflate(R.menu.menu_description, menu);

        // get favorite item
        MenuItem favorite_bt = menu.getItem(1);

        // get favorite from preferences
        boolean favorite = sp.getBoolean("favorite_microelements_" + listItemId, false);

        // if microelement in favorites, change icon to red heart. otherwise leave a white one
        if (favorite) {
            favorite_bt.setIcon(R.mipmap.ic_favorite_outline_red_24dp);
        }
        if (!favorite) {
            favorite_bt.setIcon(R.mipmap.ic_favorite_outline_white_24dp);
        }

        return true;
    }

    /**
     * Home calls finish() but does not return, so every branch, home included, ends in the
     * superclass call whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // get current number of clicked item
        int id = item.getItemId();

        // if home icon is visible and pressed, close the activity
        if (id == android.R.id.home) finish();

        // The flag is read once into a local that neither branch changes, so exactly one block
        // below runs and the value flips. A stored true becomes false with a white icon; an absent
        // or false value becomes true with a red icon, for example under the key
        // "favorite_microelements_3".
        if (id == R.id.action_favorite) {
            // get favorite from preferences
            boolean favorite = sp.getBoolean("favorite_microelements_" + listItemId, false);

            // toggle favorite state and its icon
            if (favorite) {
                item.setIcon(R.mipmap.ic_favorite_outline_white_24dp);
                Toast.makeText(this, R.string.favorite_remove, Toast.LENGTH_SHORT).show();
                ed.putBoolean("favorite_microelements_" + listItemId, false);
                // commit writes synchronously, so a rebuilt menu reads the new value.
                ed.commit();
            }
            if (!favorite) {
                item.setIcon(R.mipmap.ic_favorite_outline_red_24dp);
                Toast.makeText(this, R.string.favorite_add, Toast.LENGTH_SHORT).show();
                ed.putBoolean("favorite_microelements_" + listItemId, true);
                ed.commit();
            }
        }
        // Opens TextSizeActivity on top of this screen, which stays on the back stack.
        if (id == R.id.action_text_size) {
            // invoke activity for text size editing
            Intent intent = new Intent(this, TextSizeActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Required by the two fragment listener interfaces; both callbacks do nothing here.
     */
    @Override
    public void OnFragmentSourcesInteraction(Uri uri) { }

    @Override
    public void OnFragmentDescriptionInteraction(Uri uri) { }

    /**
     * Supplies the two tabs. As an inner class it reads resources through the enclosing activity's
     * getApplicationContext.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int type)   {
            // The page position is passed to newInstance: position 0 builds FragmentDescription
            // and position 1 builds FragmentSources.
            switch (type) {
                case 0:
                    FragmentDescription pageFragmentDescription = FragmentDescription.newInstance(type);
                    return pageFragmentDescription;
                case 1:
                    FragmentSources pageFragmentSources = FragmentSources.newInstance(type);
                    return pageFragmentSources;
            }
            // Reached only for positions other than 0 and 1, which the pager does not request
            // while getCount returns 2.
            return null;
        }

        @Override
        public int getCount()   {
            // Must match the cases in getItem and getPageTitle; raising it without adding cases
            // would make getItem return null.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {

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
