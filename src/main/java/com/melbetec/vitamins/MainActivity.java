/*
 * Hosts the app's launcher screen, where the toolbar becomes the action bar and a ViewPager pages
 * five list fragments under a scrollable TabLayout. SectionsPagerAdapter keeps the page order, the
 * fragment for each position and the tab titles in step through getItem, getCount and
 * getPageTitle. The activity implements each fragment's interaction listener with empty bodies, so
 * fragments can call back without effect.
 */
package com.melbetec.vitamins;

import android.app.Fragment;
import android.app.FragmentManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.legacy.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Launcher: five tabs with the vitamins, vitamin-like substances, macroelements, microelements
 * and favorites lists.
 */
public class MainActivity extends AppCompatActivity implements
        FragmentVitamins.OnFragmentVitaminsInteractionListener,
        FragmentLikeVitamins.OnFragmentLikeVitaminsInteractionListener,
        FragmentMacroelements.OnFragmentMacroelementsInteractionListener,
        FragmentMicroelements.OnFragmentMicroelementsInteractionListener,
        FragmentFavorite.OnFragmentFavoriteInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the detail screens' layout: a toolbar, tabs and a pager.
        setContentView(R.layout.activity_vitamins);

        Toolbar toolbar = findViewById(R.id.toolbar_vitamins);
        // The toolbar must be the support action bar so that fragments' options menus, such as the
        // favorites clear action, appear in it.
        setSupportActionBar(toolbar);

        ViewPager viewPager = findViewById(R.id.container_vitamins);
        // The framework FragmentManager is required here because the androidx.legacy
        // FragmentPagerAdapter works with android.app fragments, not support fragments.
        viewPager.setAdapter(new SectionsPagerAdapter(getFragmentManager()));

        TabLayout tabLayout = findViewById(R.id.tabs_vitamins);
        // Tab labels come from getPageTitle, so they stay in the same order as getItem.
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode keeps five labels readable on narrow screens instead of squeezing them
        // into fixed widths.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * The fragments' callbacks are accepted and ignored.
     */
    @Override
    public void onFragmentVitaminsInteraction(Uri uri) { }

    @Override
    public void OnFragmentLikeVitaminsInteraction(Uri uri) { }

    @Override
    public void onFragmentMacroelementsInteraction(Uri uri) { }

    @Override
    public void onFragmentMicroelementsInteraction(Uri uri) { }

    @Override
    public void onFragmentFavoriteInteraction(Uri uri) { }

    /**
     * Pages the framework list fragments: vitamins first, favorites last.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Position 4, and any position outside 0 to 3, falls to the favorites fragment, and each
         * fragment receives its own position.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return FragmentVitamins.newInstance(position);
                case 1:
                    return FragmentLikeVitamins.newInstance(position);
                case 2:
                    return FragmentMacroelements.newInstance(position);
                case 3:
                    return FragmentMicroelements.newInstance(position);
                default:
                    return FragmentFavorite.newInstance(position);
            }
        }

        @Override
        public int getCount() {
            // This count must match the five cases of getItem and the five entries in titles, or
            // paging breaks.
            return 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            int[] titles = {R.string.tab_vitamins, R.string.tab_like_vitamins, R.string.tab_macroelements,
                    R.string.tab_microelements, R.string.tab_favorite};
            // A position outside 0 to 4 would throw ArrayIndexOutOfBoundsException, and getCount
            // keeps the pager within that range.
            return getString(titles[position]);
        }
    }
}
