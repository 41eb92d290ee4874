/*
 * Checks the description tab of the detail screens, which shows the text, a tappable formula
 * picture with a caption and up to five atom symbol and count pairs. Each tap on the picture moves
 * to the next picture of that item, wrapping after the last one. Element screens also show a card
 * with symbol, name, weight, atomic number and electron configuration.
 */
package com.melbetec.vitamins;

import static com.melbetec.vitamins.DetailActivityTest.open;
import static com.melbetec.vitamins.DetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentDescriptionTest {

    /**
     * The picture is set as the ImageView background, so its resource id is read from the
     * background drawable's shadow.
     */
    private static void assertFormula(Activity activity, int picture, int caption) {
        ImageView ivFormula = activity.findViewById(R.id.ivFormula);
        assertEquals(picture, shadowOf(ivFormula.getBackground()).getCreatedFromResId());
        assertEquals(activity.getString(caption), text(activity, R.id.tvFormula));
    }

    @Test
    public void descriptionShowsTextAndFormula() {
        // Item 1 of the vitamins list is vitamin B1.
        Activity activity = open(ActivityVitamins.class, 1, 1).get();
        assertEquals(activity.getString(R.string.vitamin_B1_description),
                text(activity, R.id.tvVitaminOrMineralDescription));
        assertFormula(activity, R.mipmap.thiamine_model, R.string.tiamin_3d);
        String formula = "";
        // Each pair is a symbol view and its count view; an atom whose count is 1 leaves the count
        // empty, as O and S show in the expected "C12H17N4OS".
        int[][] atoms = {{R.id.tv1, R.id.tv1n}, {R.id.tv2, R.id.tv2n}, {R.id.tv3, R.id.tv3n},
                {R.id.tv4, R.id.tv4n}, {R.id.tv5, R.id.tv5n}};
        for (int[] atom : atoms) {
            formula += text(activity, atom[0]) + text(activity, atom[1]);
        }
        assertEquals("C12H17N4OS", formula);
    }

    /**
     * The first tap shows retinol, and the sixth brings up the retinol model, completing the cycle
     * of six pictures.
     */
    @Test
    public void tapsOnVitaminAStepThroughSixPicturesAndWrap() {
        Activity activity = open(ActivityVitamins.class, 1, 0).get();
        ImageView ivFormula = activity.findViewById(R.id.ivFormula);
        assertTrue(ivFormula.isShown());
        int[][] steps = {{R.mipmap.retinol, R.string.retinol}, {R.mipmap.retinal_model, R.string.retinal_3d},
                {R.mipmap.retinal, R.string.retinal}, {R.mipmap.retinoic_acid_model, R.string.retinoic_acid_3d},
                {R.mipmap.retinoic_acid, R.string.retinoic_acid}, {R.mipmap.retinol_model, R.string.retinol_3d}};
        for (int[] step : steps) {
            ivFormula.performClick();
            assertFormula(activity, step[0], step[1]);
        }
        // After six taps the atom views show the retinol model's formula, with 30 as the second
        // atom's count.
        assertEquals("30", text(activity, R.id.tv2n));
    }

    @Test
    public void vitaminKWrapsBackToTheK1Formula() {
        Activity activity = open(ActivityVitamins.class, 1, 12).get();
        // Fourteen taps on item 12, vitamin K, end on the K1 model picture, so the cycle wraps
        // back to it.
        for (int i = 0; i < 14; i++) {
            activity.findViewById(R.id.ivFormula).performClick();
        }
        assertFormula(activity, R.mipmap.k1_fillohinon_model, R.string.fillohinon_3d);
        // The K1 formula uses fewer than four atom pairs, so the fourth symbol is empty.
        assertEquals("", text(activity, R.id.tv4));
    }

    @Test
    public void tapsOnATwoPictureItemToggle() {
        // Item 3 of the vitamin-like list has two pictures, so successive taps alternate between
        // them.
        Activity activity = open(ActivityLikeVitamins.class, 2, 3).get();
        ImageView ivFormula = activity.findViewById(R.id.ivFormula);
        ivFormula.performClick();
        assertFormula(activity, R.mipmap.l_carnitine, R.string.l_carnitin);
        ivFormula.performClick();
        assertFormula(activity, R.mipmap.l_carnitine_model, R.string.l_carnitin_3d);
    }

    @Test
    public void vitaminFHidesTheAtomsOnItsFirstPictureOnly() {
        // Item 6, vitamin F, starts on a picture with no atom row, so the atom views are GONE.
        Activity activity = open(ActivityLikeVitamins.class, 2, 6).get();
        assertEquals(View.GONE, activity.findViewById(R.id.tv1).getVisibility());
        activity.findViewById(R.id.ivFormula).performClick();
        assertFormula(activity, R.mipmap.linolenic_acid_model, R.string.linolenic_acid_3d);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv1).getVisibility());
        assertEquals("18", text(activity, R.id.tv1n));
        // Five more taps, six in all, reach the vitamin F picture, which hides the atom views
        // again.
        for (int i = 0; i < 5; i++) {
            activity.findViewById(R.id.ivFormula).performClick();
        }
        assertFormula(activity, R.mipmap.vitamin_f, R.string.vitamin_f);
        assertEquals(View.GONE, activity.findViewById(R.id.tv1).getVisibility());
    }

    @Test
    public void elementsShowTheirElementCard() {
        // Macroelement item 1 is calcium and microelement item 12 is selenium; both fill the
        // element card.
        Activity macro = open(ActivityMacroelements.class, 3, 1).get();
        assertEquals("Ca", text(macro, R.id.tvElementSymbol));
        assertEquals("Кальций", text(macro, R.id.tvElementName));
        assertEquals("40.078", text(macro, R.id.tvElementWeight));
        assertEquals("20", text(macro, R.id.tvElementNumber));
        assertEquals("[Ar] 4s2", text(macro, R.id.tvElectrons));

        Activity micro = open(ActivityMicroelements.class, 4, 12).get();
        assertEquals(micro.getString(R.string.mineral_Se_description),
                text(micro, R.id.tvVitaminOrMineralDescription));
        assertEquals("Se", text(micro, R.id.tvElementSymbol));
        assertEquals("Селен", text(micro, R.id.tvElementName));
        assertEquals("78.971", text(micro, R.id.tvElementWeight));
        assertEquals("34", text(micro, R.id.tvElementNumber));
        assertEquals("[Ar] 3d10 4s2 4p4", text(micro, R.id.tvElectrons));
    }
}
