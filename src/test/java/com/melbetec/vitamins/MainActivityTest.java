/*
 * Tests the launcher under Robolectric: the toolbar and the five tabs, each list's size and the
 * detail screen its last row opens, and the favorites tab. Favorites are seeded straight into
 * default SharedPreferences, the same store the detail screens write. The tests then check the
 * favorites list's order, its taps, its empty view and the clear dialog.
 */
package com.melbetec.vitamins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static com.melbetec.vitamins.DetailActivityTest.tapRow;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final SharedPreferences sp =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Idling after setup and again after selecting the tab lets the pager create and attach that
     * page's fragment before its views are looked up.
     */
    private MainActivity startOnTab(int tab) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabs_vitamins);
        tabs.getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Tapping the last row checks that the item id equals the row index at the far end of the
     * list. The activity is returned so that callers can inspect the list further.
     */
    private MainActivity assertListOpens(int tab, int listId, int rows, Class<?> detail, int fragmentId) {
        MainActivity activity = startOnTab(tab);
        ListView list = activity.findViewById(listId);
        assertEquals(rows, list.getAdapter().getCount());
        Intent intent = tapRow(activity, listId, rows - 1);
        assertEquals(detail.getName(), intent.getComponent().getClassName());
        assertEquals(fragmentId, intent.getIntExtra("intent_fragment_id", 0));
        assertEquals(rows - 1, intent.getLongExtra("intent_list_item_id", -1));
        return activity;
    }

    @Test
    public void opensOnToolbarAndFiveTabs() {
        MainActivity activity = startOnTab(0);
        assertNotNull(activity.getSupportActionBar());
        TabLayout tabs = activity.findViewById(R.id.tabs_vitamins);
        assertEquals(5, tabs.getTabCount());
        assertEquals("Витамины", tabs.getTabAt(0).getText().toString());
        assertEquals("Избранное", tabs.getTabAt(4).getText().toString());
    }

    @Test
    public void vitaminsListOpensActivityVitamins() {
        assertListOpens(0, R.id.listViewVitamins, 13, ActivityVitamins.class, 1);
    }

    @Test
    public void likeVitaminsListOpensActivityLikeVitamins() {
        assertListOpens(1, R.id.listViewLikeVitamins, 11, ActivityLikeVitamins.class, 2);
    }

    @Test
    public void macroelementsListOpensActivityMacroelements() {
        ListView list = assertListOpens(2, R.id.listViewMacroelements, 7, ActivityMacroelements.class, 3)
                .findViewById(R.id.listViewMacroelements);
        View row = list.getAdapter().getView(0, null, list);
        // The element list titles end with a trailing space.
        assertEquals("Калий (K) ", ((TextView) row.findViewById(R.id.tvListTitle)).getText().toString());
    }

    @Test
    public void microelementsListOpensActivityMicroelements() {
        assertListOpens(3, R.id.listViewMicro, 16, ActivityMicroelements.class, 4);
    }

    @Test
    public void favoritesShowEmptyTextWithoutFavorites() {
        MainActivity activity = startOnTab(4);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvFavorite).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lvFavorite).getVisibility());

        // Clear asks nothing when there is nothing to clear.
        Toolbar toolbar = activity.findViewById(R.id.toolbar_vitamins);
        // With no favorites stored, clear shows no dialog, so no alert dialog is recorded.
        toolbar.getMenu().performIdentifierAction(R.id.action_clear, 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void favoritesListAllGroupsInOrderAndOpenTheirScreens() {
        // One item is seeded per group: vitamin B3, vitamin-like item 1, magnesium and iron.
        sp.edit().putBoolean("favorite_3", true).putBoolean("favorite_like_vitamins_1", true)
                .putBoolean("favorite_macroelements_2", true).putBoolean("favorite_microelements_4", true).commit();
        MainActivity activity = startOnTab(4);
        ListView list = activity.findViewById(R.id.lvFavorite);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Rows come in group order, vitamins first and microelements last, whatever order the keys
        // were written in.
        assertEquals(4, list.getAdapter().getCount());
        String[] titles = {"Витамин B3", "Витамин B8", "Магний", "Железо"};
        Class<?>[] screens = {ActivityVitamins.class, ActivityLikeVitamins.class,
                ActivityMacroelements.class, ActivityMicroelements.class};
        long[] ids = {3, 1, 2, 4};
        for (int row = 0; row < 4; row++) {
            View view = list.getAdapter().getView(row, null, list);
            assertEquals(titles[row], ((TextView) view.findViewById(R.id.tvListTitle)).getText().toString());
            Intent intent = tapRow(activity, R.id.lvFavorite, row);
            assertEquals(screens[row].getName(), intent.getComponent().getClassName());
            // The fragment id is row + 1 because each row here belongs to a different group, taken
            // in order 1 to 4.
            assertEquals(row + 1, intent.getIntExtra("intent_fragment_id", 0));
            // The intent carries each favorite's own item id, not its row in the favorites list.
            assertEquals(ids[row], intent.getLongExtra("intent_list_item_id", -1));
        }
    }

    @Test
    public void clearAsksThenClearsEveryFavorite() {
        // Seeds favorites in two groups, so the clear must remove keys of every prefix.
        sp.edit().putBoolean("favorite_0", true).putBoolean("favorite_microelements_15", true).commit();
        MainActivity activity = startOnTab(4);
        Toolbar toolbar = activity.findViewById(R.id.toolbar_vitamins);
        toolbar.getMenu().performIdentifierAction(R.id.action_clear, 0);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Очистить избранное?", shadowOf(dialog).getMessage().toString());
        assertEquals("Да", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the dialog's click run before the preferences and views
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(sp.getBoolean("favorite_0", true));
        assertFalse(sp.getBoolean("favorite_microelements_15", true));
        // Once cleared, the list is hidden and the empty text shown again without reopening the
        // tab.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvFavorite).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lvFavorite).getVisibility());
        assertEquals("Избранное очищено", ShadowToast.getTextOfLatestToast());
    }
}
