/*
 * Shows the details of one item chosen by list position. It takes the toolbar title and subtitle
 * from two string arrays, keeps the title in a static field that ActivityBigImage reads for
 * category 2, and hosts a two-tab pager with a description fragment and a sources fragment. The
 * options menu keeps a favorite flag for each item in the default SharedPreferences under
 * "favorite_like_vitamins_" plus the position. onCreateOptionsMenu draws the icon from that flag
 * and onOptionsItemSelected flips it. sp and ed are set in onCreate, which must run before either
 * menu method.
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

public class ActivityLikeVitamins extends AppCompatActivity implements
        FragmentSources.OnFragmentSourcesInteractionListener, FragmentDescription.OnFragmentDescriptionInteractionListener {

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
    /**
     * One editor is made from sp in onCreate and reused for every favorite write.
     */
    SharedPreferences.Editor ed;
    /**
     * The position from the launching Intent; it picks the title strings and forms the favorite
     * key.
     */
    int listItemId;
    /**
     * Static, so it holds the title of the most recently created instance; it starts empty.
     */
    static String likeVitaminTitle = "";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        String subTitle = "";
        String title = "";

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vitamins);

        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        ed = sp.edit();

        Toolbar toolbar = findViewById(R.id.toolbar_vitamins);

        Intent intent = getIntent();
        // Read as a long with default 0 and narrowed to int, so an Intent without the extra shows
        // item 0.
        listItemId = (int) intent.getLongExtra("intent_list_item_id",0);
        final String [] titles = getApplicationContext().getResources().getStringArray(R.array.array_like_vitamins_titles);
        final String [] descriptions = getApplicationContext().getResources().getStringArray(R.array.array_like_vitamins_description);

        // Positions 0 to 10 use the same index in both arrays, so position 3 gives titles[3] and
        // descriptions[3]. Any other position leaves both strings empty. Case 10 needs at least 11
        // entries in each array.
        switch (listItemId){
            case 0:
                title = titles[0];
                subTitle = descriptions[0];
                break;

            case 1:
                title = titles[1];
                subTitle = descriptions[1];
                break;

            case 2:
                title = titles[2];
                subTitle = descriptions[2];
                break;

            case 3:
                title = titles[3];
                subTitle = descriptions[3];
                break;

            case 4:
                title = titles[4];
                subTitle = descriptions[4];
                break;

            case 5:
                title = titles[5];
                subTitle = descriptions[5];
                break;

            case 6:
                title = titles[6];
                subTitle = descriptions[6];
                break;

            case 7:
                title = titles[7];
                subTitle = descriptions[7];
                break;

            case 8:
                title = titles[8];
                subTitle = descriptions[8];
                break;

            case 9:
                title = titles[9];
                subTitle = descriptions[9];
                break;

            case 10:
                title = titles[10];
                subTitle = descriptions[10];
                break;

        }

        toolbar.setSubtitle(subTitle);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        likeVitaminTitle = title;

        // These calls rely on the action bar installed just above. The home arrow they show is
        // handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = findViewById(R.id.container_vitamins);
        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(sectionsPagerAdapter);
        viewPager.setCurrentItem(0);
        final TabLayout tabLayout = findViewById(R.id.tabs_vitamins);
        // The two tabs are built from the adapter's page titles, and fixed mode shows both tabs at
        // once without scrolling.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The subtitle TextView is fetched so that a long description scrolls as a one-line
        // marquee. If the helper returns null, the first call below throws NullPointerException,
        // which is caught, logged and shown in a long toast.
        TextView toolbar_subtitle = ActivityVitamins.getToolBarSubTitleTextView(toolbar);

        try {

            toolbar_subtitle.setSingleLine(true);
            toolbar_subtitle.setMaxLines(1);
            toolbar_subtitle.setHorizontallyScrolling(true);
            toolbar_subtitle.canScrollHorizontally(1);
            toolbar_subtitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            toolbar_subtitle.setMarqueeRepeatLimit(1);
            toolbar_subtitle.setHorizontalFadingEdgeEnabled(true);
            // Selecting the view is what starts the marquee; without it the text is only
            // truncated.
            toolbar_subtitle.setSelected(true);
            toolbar_subtitle.setClickable(false);
            toolbar_subtitle.setLongClickable(false);

        } catch (NullPointerException e) {

            e.printStackTrace();
            Toast.makeText(ActivityLikeVitamins.this, "Error! "+e, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_description, menu);

        // Index 1 is the second entry of menu_description. Its icon shows the saved flag, red when
        // set and white otherwise; position 4, for example, reads the key
        // favorite_like_vitamins_4.
        MenuItem menuItem = menu.getItem(1);
        boolean flag = sp.getBoolean("favorite_like_vitamins_"+listItemId, false);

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
                // stored value flips. commit writes it synchronously.
                boolean flag = sp.getBoolean("favorite_like_vitamins_" + listItemId, false);

                if (flag) {

                    item.setIcon(R.mipmap.ic_favorite_outline_white_24dp);

                    Toast.makeText(this, R.string.favorite_remove, Toast.LENGTH_SHORT).show();

                    ed.putBoolean("favorite_like_vitamins_" + listItemId, false);
                    ed.commit();

                }

                if (!flag) {

                    item.setIcon(R.mipmap.ic_favorite_outline_red_24dp);
                    Toast.makeText(this, R.string.favorite_add, Toast.LENGTH_SHORT).show();

                    ed.putBoolean("favorite_like_vitamins_" + listItemId, true);
                    ed.commit();
                }

                break;

            case R.id.action_text_size:

                Intent intent = new Intent(this, TextSizeActivity.class);
                startActivity(intent);
                break;
        }
        // Items handled above still go on to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }


    /**
     * A fixed two-page adapter: page 0 is FragmentDescription and page 1 is FragmentSources, each
     * created with its position. Tab titles come from section_description and section_sources.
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

                // Never reached while getCount returns 2.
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
