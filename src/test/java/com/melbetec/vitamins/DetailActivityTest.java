/*
 * Drives the four detail activities under Robolectric through the same extras the lists send. It
 * checks their toolbar titles and two tabs, the up arrow, the favorite heart and the text size
 * flow. Its static helpers open, text and tapRow are shared by the other test classes. The sp
 * field reads the same default preferences that the screens write, so the tests can check the
 * stored flags directly.
 */
package com.melbetec.vitamins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    private final SharedPreferences sp =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Builds the intent with the fragment id and item id extras and runs setup, which creates,
     * starts and resumes the activity. It then idles the main looper so that posted work, such as
     * pager fragment creation, finishes before the test inspects views.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> activityClass, int fragmentId, long itemId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityClass)
                .putExtra("intent_fragment_id", fragmentId).putExtra("intent_list_item_id", itemId);
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The real row view is built from the adapter so that the click listener receives the same
     * view, position and id a tap would give. The result is the next intent the activity started,
     * or null if it started none.
     */
    static Intent tapRow(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpens(Activity activity, int toolbarId, int tabsId, String title, String subtitle) {
        Toolbar toolbar = activity.findViewById(toolbarId);
        assertEquals(title, toolbar.getTitle().toString());
        // Screens without a subtitle leave it null, so null is compared directly instead of
        // calling toString on it.
        assertEquals(subtitle, toolbar.getSubtitle() == null ? null : toolbar.getSubtitle().toString());
        TabLayout tabs = activity.findViewById(tabsId);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Описание", tabs.getTabAt(0).getText().toString());
        assertEquals("Источники", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void eachDetailScreenShowsItsTitleAndTwoTabs() {
        // Item 9 of the vitamins list is vitamin C. Fragment id 1 marks the vitamins group, 2 the
        // vitamin-like group, 3 macroelements and 4 microelements.
        assertOpens(open(ActivityVitamins.class, 1, 9).get(), R.id.toolbar_vitamins, R.id.tabs_vitamins,
                "Витамин C", "Аскорбиновая кислота");
        assertOpens(open(ActivityLikeVitamins.class, 2, 10).get(), R.id.toolbar_vitamins, R.id.tabs_vitamins,
                "Витамин U", "S-метилметионин");
        // Macro and micro element screens share the macroelements toolbar and tabs ids and show no
        // subtitle.
        assertOpens(open(ActivityMacroelements.class, 3, 6).get(), R.id.toolbar_macroelements,
                R.id.tabs_macroelements, "Хлор (Cl)", null);
        assertOpens(open(ActivityMicroelements.class, 4, 15).get(), R.id.toolbar_macroelements,
                R.id.tabs_macroelements, "Цинк (Zn)", null);
    }

    @Test
    public void upArrowClosesTheScreen() {
        ActivityMicroelements activity = open(ActivityMicroelements.class, 4, 0).get();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void heartTogglesFavoriteFlagIconAndToast() {
        ActivityLikeVitamins activity = open(ActivityLikeVitamins.class, 2, 1).get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar_vitamins);
        MenuItem heart = toolbar.getMenu().findItem(R.id.action_favorite);
        // A fresh item is not a favorite, so the heart starts as the white outline.
        assertEquals(R.mipmap.ic_favorite_outline_white_24dp, shadowOf(heart.getIcon()).getCreatedFromResId());

        // performIdentifierAction routes the tap through the activity's options item handling, as
        // a real tap would.
        toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        assertTrue(sp.getBoolean("favorite_like_vitamins_1", false));
        assertEquals(R.mipmap.ic_favorite_outline_red_24dp, shadowOf(heart.getIcon()).getCreatedFromResId());
        assertEquals("Добавлено в избранное", ShadowToast.getTextOfLatestToast());

        // A second tap reverses the first: the flag goes false, the icon turns white again and a
        // removal toast is shown.
        toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        assertFalse(sp.getBoolean("favorite_like_vitamins_1", true));
        assertEquals(R.mipmap.ic_favorite_outline_white_24dp, shadowOf(heart.getIcon()).getCreatedFromResId());
        assertEquals("Удалено из избранного", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachScreenStoresTheKeyTheFavoritesTabReads() {
        Class<?>[] screens = {ActivityVitamins.class, ActivityMacroelements.class, ActivityMicroelements.class};
        int[] toolbars = {R.id.toolbar_vitamins, R.id.toolbar_macroelements, R.id.toolbar_macroelements};
        // The plain vitamins key has no group infix, while the other groups put their name between
        // "favorite_" and the item id.
        String[] keys = {"favorite_2", "favorite_macroelements_2", "favorite_microelements_2"};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Activity activity = open((Class<Activity>) screens[i], i == 0 ? 1 : i + 2, 2).get();
            Toolbar toolbar = activity.findViewById(toolbars[i]);
            toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
            assertTrue(keys[i], sp.getBoolean(keys[i], false));
        }
    }

    @Test
    public void textSizeSetInTextSizeActivityReachesTheDescriptionOnResume() {
        ActivityController<ActivityVitamins> controller = open(ActivityVitamins.class, 1, 0);
        ActivityVitamins activity = controller.get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar_vitamins);
        toolbar.getMenu().performIdentifierAction(R.id.action_text_size, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextSizeActivity.class.getName(), started.getComponent().getClassName());

        // The started intent is handed to TextSizeActivity so that the test runs it as the app
        // would.
        TextSizeActivity textSize = Robolectric.buildActivity(TextSizeActivity.class, started).setup().get();
        SeekBar seekBar = textSize.findViewById(R.id.sbTextSize);
        // The stored default of 14 maps to progress 4.
        assertEquals(14 - TextSizeActivity.MIN_TEXT_SIZE, seekBar.getProgress());
        // Progress 12 maps to size 22, which onProgressChanged saves at once.
        seekBar.setProgress(22 - TextSizeActivity.MIN_TEXT_SIZE);
        assertEquals(22f, sp.getFloat("saved_descr_text_size", 0), 0f);

        // Pausing and resuming makes the description fragment read the stored size again.
        controller.pause().resume();
        TextView description = activity.findViewById(R.id.tvVitaminOrMineralDescription);
        // setTextSize takes sp while getTextSize returns pixels, so 22 sp is converted with the
        // test display's metrics before comparing.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
                activity.getResources().getDisplayMetrics());
        assertEquals(expected, description.getTextSize(), 0.01f);
    }
}
