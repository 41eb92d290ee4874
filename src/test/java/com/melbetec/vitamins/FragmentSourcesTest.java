/*
 * Checks the sources tab of the detail screens and the big image screen it opens. The tab lists
 * food products with their weights next to an image per row. A tapped row starts ActivityBigImage
 * with the row index and the group's category id, and that screen shows the product, weight, item
 * name and picture until it is tapped.
 */
package com.melbetec.vitamins;

import static com.melbetec.vitamins.DetailActivityTest.open;
import static com.melbetec.vitamins.DetailActivityTest.tapRow;
import static com.melbetec.vitamins.DetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentSourcesTest {

    @Test
    public void sourcesListFoodsAndOpenTheBigImage() {
        // Item 9 of the vitamins list is vitamin C, whose foods come from vitaminCImages and the
        // two vitamin C string arrays.
        Activity activity = open(ActivityVitamins.class, 1, 9).get();
        assertEquals(activity.getString(R.string.vitamin_content_text), text(activity, R.id.tvVitOrMinContent));
        ListView list = activity.findViewById(R.id.listViewSources);
        String[] products = activity.getResources().getStringArray(R.array.array_vitamin_C_products);
        String[] weights = activity.getResources().getStringArray(R.array.array_vitamin_C_weight);
        assertEquals(FragmentSources.vitaminCImages.length, list.getAdapter().getCount());
        View row = list.getAdapter().getView(5, null, list);
        assertEquals(products[5], ((TextView) row.findViewById(R.id.tvListCenter)).getText().toString());
        // The weight is shown with a " мг" suffix appended to the array value.
        assertEquals(weights[5] + " мг", ((TextView) row.findViewById(R.id.tvListRight)).getText().toString());

        Intent intent = tapRow(activity, R.id.listViewSources, 5);
        assertEquals(ActivityBigImage.class.getName(), intent.getComponent().getClassName());
        // The row index travels as a long extra and the group as an int category, which is 1 for
        // vitamins.
        assertEquals(5, intent.getLongExtra(FragmentSources.INTENT_BIG_IMAGE_LIST_ITEM_ID, -1));
        assertEquals(1, intent.getIntExtra(FragmentSources.INTENT_BIG_IMAGE_CATEGORY_ID, 0));

        Activity bigImage = Robolectric.buildActivity(ActivityBigImage.class, intent).setup().get();
        assertEquals(products[5], text(bigImage, R.id.tvBigImageProdName));
        // The weights view pads its text, so it is trimmed before comparing.
        assertEquals(weights[5] + " мг", text(bigImage, R.id.tvBigImageVitaminsWeights).trim());
        assertEquals("Витамин C", text(bigImage, R.id.tvBigImageVitaminsNames));
        assertEquals(FragmentSources.vitaminCImages[5],
                shadowOf(bigImage.findViewById(R.id.ivBigImage).getBackground()).getCreatedFromResId());
        // A tap on the root layout closes the big image screen.
        bigImage.findViewById(R.id.rlBigImage).performClick();
        assertTrue(bigImage.isFinishing());
    }

    @Test
    public void bigImageOfAMineralNamesTheElement() {
        // Microelement item 4 is iron; its category 4 makes the big image name the element with
        // its symbol.
        Activity activity = open(ActivityMicroelements.class, 4, 4).get();
        assertEquals(activity.getString(R.string.mineral_content_text), text(activity, R.id.tvVitOrMinContent));
        Intent intent = tapRow(activity, R.id.listViewSources, 0);
        assertEquals(4, intent.getIntExtra(FragmentSources.INTENT_BIG_IMAGE_CATEGORY_ID, 0));
        Activity bigImage = Robolectric.buildActivity(ActivityBigImage.class, intent).setup().get();
        assertEquals("Железо (Fe)", text(bigImage, R.id.tvBigImageVitaminsNames));
        assertTrue(text(bigImage, R.id.tvBigImageVitaminsWeights).endsWith(" мг"));
    }

    @Test
    public void everyListHasAProductAndAWeightPerImage() {
        Class<?>[] screens = {ActivityVitamins.class, ActivityLikeVitamins.class,
                ActivityMacroelements.class, ActivityMicroelements.class};
        int[] sizes = {13, 11, 7, 16};
        for (int tab = 1; tab <= 4; tab++) {
            for (int item = 0; item < sizes[tab - 1]; item++) {
                @SuppressWarnings("unchecked")
                Activity activity = open((Class<Activity>) screens[tab - 1], tab, item).get();
                String list = tab + "/" + item;
                ListView listView = activity.findViewById(R.id.listViewSources);
                // The static arrays on FragmentSources are checked right after each open, while
                // they still hold the open screen's data.
                assertEquals(list, FragmentSources.listImages.length, FragmentSources.list_products.length);
                assertEquals(list, FragmentSources.listImages.length, FragmentSources.list_weight.length);
                assertEquals(list, FragmentSources.listImages.length, listView.getAdapter().getCount());
                // Finishing each screen keeps hundreds of open activities from piling up in the
                // test.
                activity.finish();
            }
        }
    }
}
