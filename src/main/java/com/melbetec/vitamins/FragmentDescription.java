/*
 * Shows the detail page for one item picked from a list of vitamins, vitamin-like substances,
 * macroelements or microelements. onCreateView reads the item id and section number from the host
 * activity's intent. It fills the description, the structure picture and its caption, plus element
 * data for sections 3 and 4, and stores up to six atom symbol, count and colour triples in fields
 * before copying them into twelve TextViews. Tapping the picture calls onClick, which steps
 * pictureIndex through a cycle sized per item, reassigns the picture, caption and some atom
 * fields, and copies all six slots again. Text sizes come from default shared preferences, read in
 * onCreateView and again in onResume.
 */
package com.melbetec.vitamins;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The fragment is its own click listener, so onCreateView can register it on the formula image
 * with `this` and the tap logic can reach every bound view and atom field directly. Its host
 * activity must implement the nested interface, or onAttach throws.
 */
public class FragmentDescription extends Fragment implements View.OnClickListener{

    /**
     * Six display slots for the brutto formula. tvK shows the element symbol of slot K and tvKn
     * shows its count, both filled from atomSymbolK, atomCountK and atomColorK. The two helper
     * methods below always hide or show all twelve views together.
     */
    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv1n, tv2n, tv3n, tv4n, tv5n, tv6n;
    /**
     * tvVitOrMinDescription holds the long text for the item, and tvFormula is the caption under
     * the picture. The element views (symbol, name, weight, number, electrons) receive text only
     * for sections 3 and 4.
     */
    TextView tvVitOrMinDescription, tvFormula, tvFormulaBrutto, tvElementSymbol, tvElementName; TextView tvElectrons;
    TextView tvElementWeight, tvElementNumber; ImageView ivFormula, ivElement;
    /**
     * sp is the default preference store, opened in onCreateView and read again in onResume.
     * descriptionTextSize is the base size: the description uses it as is, the caption one less
     * and the brutto line one more.
     */
    SharedPreferences sp; Context context;    float descriptionTextSize;

    /**
     * Atom slot state lives in fields because onClick changes only the slots each case names and
     * then copies all six into the views. A slot that a case does not touch keeps whatever an
     * earlier state or onCreateView put there. Slots 5 and 6 are assigned only in onCreateView.
     */
    String atomSymbol1, atomSymbol2, atomSymbol3, atomSymbol4, atomSymbol5, atomSymbol6;
    /**
     * Counts are strings shown as subscripts. An empty string shows no number, so "O" with ""
     * displays a single oxygen, while "O" with "2" displays O2.
     */
    String atomCount1, atomCount2, atomCount3, atomCount4, atomCount5, atomCount6;
    /**
     * ARGB colours applied to both the symbol and the count of a slot. A slot whose colour is
     * never assigned keeps the int default 0, which is the same value as Color.TRANSPARENT.
     */
    int atomColor1, atomColor2, atomColor3, atomColor4, atomColor5, atomColor6;

    /**
     * pictureIndex is the index of the picture currently shown for the item. onClick keeps it
     * within 0..n-1, where n is the number of pictures for that item.
     */
    int listItemId, fragmentId, pictureIndex = 0;
    /**
     * Filled from string arrays in onCreateView only when fragmentId is 3. Each array is indexed
     * by listItemId, so every one of the five must have an entry at that index, or the lookup
     * throws ArrayIndexOutOfBoundsException.
     */
    String[] macroelementSymbol, macroelementName, macroelementWeight, macroelementNumber, macroelementElectrons;
    /**
     * The microelement counterparts, filled only when fragmentId is 4 and indexed the same way by
     * listItemId.
     */
    String[] microelementSymbol, microelementName, microelementWeight, microelementNumber, microelementElectrons;

    /**
     * The host activity, cast and stored in onAttach and cleared in onDetach. It is non-null only
     * while the fragment is attached.
     */
    private OnFragmentDescriptionInteractionListener listener;
    /**
     * Bundle key shared by newInstance, which writes the page number, and onCreate, which reads it
     * back.
     */
    private static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";

    /**
     * Set from the arguments in onCreate when they exist; otherwise it stays at the int default 0.
     */
    private int param; // Storing the current page

    /**
     * Builds the fragment through the empty constructor and puts the page number into the
     * arguments Bundle. The framework keeps arguments when it recreates a fragment, whereas
     * constructor parameters would be lost.
     */
    public static FragmentDescription newInstance(int pageNumber){
        FragmentDescription fragmentDescription = new FragmentDescription();
        Bundle arguments = new Bundle(); // These arguments will be passed to ...
        arguments.putInt(ARGUMENT_PAGE_NUMBER, pageNumber); // ...onCreate() in a moment.
        fragmentDescription.setArguments(arguments); // Set fragment's arguments
        return fragmentDescription; // Return newly created instance
    }

    /**
     * GONE removes the twelve atom views from layout, so they take no space, unlike INVISIBLE. It
     * does not touch tvFormula or ivFormula; callers that also want the caption hidden set that
     * separately.
     */
    private void tvsVisibilityGone(){
        tv1.setVisibility(View.GONE);
        tv1n.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        tv2n.setVisibility(View.GONE);
        tv3.setVisibility(View.GONE);
        tv3n.setVisibility(View.GONE);
        tv4.setVisibility(View.GONE);
        tv4n.setVisibility(View.GONE);
        tv5.setVisibility(View.GONE);
        tv5n.setVisibility(View.GONE);
        tv6.setVisibility(View.GONE);
        tv6n.setVisibility(View.GONE);
    }

    /**
     * Reverses tvsVisibilityGone for the same twelve views. onCreateView calls it as a starting
     * state before any section code may hide them, and onClick calls it when the vitamin F item
     * leaves its overview picture.
     */
    private void tvsVisibilityVisible(){
        tv1.setVisibility(View.VISIBLE);
        tv1n.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.VISIBLE);
        tv2n.setVisibility(View.VISIBLE);
        tv3.setVisibility(View.VISIBLE);
        tv3n.setVisibility(View.VISIBLE);
        tv4.setVisibility(View.VISIBLE);
        tv4n.setVisibility(View.VISIBLE);
        tv5.setVisibility(View.VISIBLE);
        tv5n.setVisibility(View.VISIBLE);
        tv6.setVisibility(View.VISIBLE);
        tv6n.setVisibility(View.VISIBLE);
    }

    /**
     * The framework recreates fragments with this no-argument constructor, so any setup data must
     * come through newInstance and the arguments Bundle instead.
     */
    public FragmentDescription() {
        // Required empty public constructor
    }

    /**
     * Casting the context here gives onButtonPressed a typed callback. A host that does not
     * implement the interface fails at attach time with a RuntimeException instead of failing
     * later at the first callback.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentDescriptionInteractionListener) {
            listener = (OnFragmentDescriptionInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Forwards a Uri to the host. The null check makes it a no-op before onAttach and after
     * onDetach, when listener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (listener != null) {
            listener.OnFragmentDescriptionInteraction(uri);
        }
    }

    /**
     * Works in three steps on each tap of ivFormula. First it advances pictureIndex within a cycle
     * whose length depends on (fragmentId, listItemId): 6 for vitamin 0 and vitamin-like 6, 8 for
     * vitamin-like 8, 4 for vitamins 3, 10 and 11, 14 for vitamin 12, and 2 for everything else.
     * Then it picks the picture, caption and atom slots for that state. Finally it copies all six
     * slots into the TextViews.
     */
    @Override
    public void onClick(View v) {
        // Each tap steps to the next picture of the substance; the number of pictures depends on the item
        if (fragmentId == 2 && listItemId == 6){
            // Increment first, then wrap. Reaching n resets to 0 on the same tap, so pictureIndex
            // never equals n when the switch below runs.
            if (pictureIndex < 6) pictureIndex++;
            // Trace for a cycle of 6 starting at 0: taps give 1, 2, 3, 4, 5, then 5 becomes 6 and
            // is reset to 0 on the same tap. While the index stays within 0..5, the `< 6` test
            // passes on every tap.
            if (pictureIndex == 6) pictureIndex = 0;
        } else if (fragmentId == 2 && listItemId == 8){
            if (pictureIndex < 8) pictureIndex++;
            // Vitamin-like item 8 has 8 states, two per substance: quercetin at 0 and 1,
            // dihydroquercetin at 2 and 3, epicatechin at 4 and 5, naringenin at 6 and 7.
            if (pictureIndex == 8) pictureIndex = 0;
        } else if (fragmentId == 1 && listItemId == 0){
            if (pictureIndex < 6) pictureIndex++;
            // Vitamin item 0 has 6 states: retinol at 0 and 1, retinal at 2 and 3, retinoic acid
            // at 4 and 5, each as a model picture followed by a flat one.
            if (pictureIndex == 6) pictureIndex = 0;
        } else if (fragmentId == 1 && listItemId == 3){
            if (pictureIndex < 4) pictureIndex++;
            // Vitamin item 3 alternates nicotinic acid (states 0 and 1) with nicotinamide (states
            // 2 and 3).
            if (pictureIndex == 4) pictureIndex = 0;
        } else if (fragmentId == 1 && listItemId == 10){
            if (pictureIndex < 4) pictureIndex++;
            // Vitamin item 10 shows ergocalciferol at states 0 and 1 and cholecalciferol at states
            // 2 and 3.
            if (pictureIndex == 4) pictureIndex = 0;
        } else if (fragmentId == 1 && listItemId == 11){
            if (pictureIndex < 4) pictureIndex++;
            // Vitamin item 11 shows tocopherol at states 0 and 1 and the beta form at states 2 and
            // 3.
            if (pictureIndex == 4) pictureIndex = 0;
        } else if (fragmentId == 1 && listItemId == 12){
            if (pictureIndex < 14) pictureIndex++;
            // Vitamin item 12 has 14 states covering seven substances named by their resources k1
            // to k7, two states each. For example, the 13th tap from 0 reaches state 13 (the k7
            // flat picture), and the 14th tap wraps to state 0.
            if (pictureIndex == 14) pictureIndex = 0;
        } else {
            // With 2 pictures pictureIndex just toggles between 0 and 1.
            if (pictureIndex < 2) pictureIndex++;
            // Sections 3 and 4 also land here. No case in the switch below checks fragmentId 3 or
            // 4, so for those items a tap only toggles the index, and the copy at the end rewrites
            // the same slot values.
            if (pictureIndex == 2) pictureIndex = 0;
        }

        // Even pictureIndex shows the 3D model resource (the "_model" image with the "_3d"
        // caption). The following odd pictureIndex shows the flat structure of the same substance.
        // So each substance takes two consecutive states.
        switch (pictureIndex){
            // State 0 sets the same picture and caption that onCreateView sets for each vitamin
            // and vitamin-like item, so wrapping round restores the first picture. Items whose
            // case assigns no atoms keep the slot values from onCreateView, which already hold
            // that substance's formula.
            case 0:
                if (fragmentId == 1){
                    switch (listItemId){
                        // Retinol C20H30O. The empty count in slot 3 shows a single oxygen.
                        case 0: ivFormula.setBackgroundResource(R.mipmap.retinol_model);
                            tvFormula.setText(R.string.retinol_3d);
                            atomSymbol1 = "C"; atomCount1 = "20"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "30"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "";    atomColor3 = Color.RED;
                            break;
                        case 1: ivFormula.setBackgroundResource(R.mipmap.thiamine_model);
                            tvFormula.setText(R.string.tiamin_3d);
                            break;
                        case 2: ivFormula.setBackgroundResource(R.mipmap.riboflavin_model);
                            tvFormula.setText(R.string.riboflavin_3d);
                            break;
                        case 3: ivFormula.setBackgroundResource(R.mipmap.nicotinic_acid_model);
                            tvFormula.setText(R.string.nicotinic_acid_3d);
                            // Nicotinic acid C6H5NO2 fills four slots. State 2 later moves the "2"
                            // from slot 4 to slot 3 for nicotinamide, so both slots are set again
                            // here on wrap.
                            atomSymbol1 = "C"; atomCount1 = "6";     atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "5";     atomColor2 = Color.GRAY;
                            atomSymbol3 = "N"; atomCount3 = "";     atomColor3 = Color.BLUE;
                            atomSymbol4 = "O"; atomCount4 = "2";    atomColor4 = Color.RED;
                            break;
                        case 4: ivFormula.setBackgroundResource(R.mipmap.pantothenic_acid_model);
                            tvFormula.setText(R.string.pantothenic_acid_3d);
                            break;
                        case 5: ivFormula.setBackgroundResource(R.mipmap.pyridoxal_phosphate_model1);
                            tvFormula.setText(R.string.pyridoxal_phosphate_3d);
                            break;
                        case 6: ivFormula.setBackgroundResource(R.mipmap.biotin_model);
                            tvFormula.setText(R.string.biotin_3d);
                            break;
                        case 7: ivFormula.setBackgroundResource(R.mipmap.folic_acid_model);
                            tvFormula.setText(R.string.folic_acid_3d);
                            break;
                        case 8: ivFormula.setBackgroundResource(R.mipmap.cyanocobalamin_model);
                            tvFormula.setText(R.string.cyanocobalamin_3d);
                            break;
                        case 9: ivFormula.setBackgroundResource(R.mipmap.ascorbic_acid_model);
                            tvFormula.setText(R.string.ascorbic_acid_3d);
                            break;
                        case 10: ivFormula.setBackgroundResource(R.mipmap.d2_ergocalciferol_model);
                            tvFormula.setText(R.string.ergocalciferol_3d);
                            // Ergocalciferol C28H44O. States 2 and 3 change only the carbon count,
                            // to 27, for cholecalciferol.
                            atomSymbol1 = "C"; atomCount1 = "28"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "44"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "";    atomColor3 = Color.RED;
                            break;
                        case 11: ivFormula.setBackgroundResource(R.mipmap.tocopherol_model);
                            tvFormula.setText(R.string.tokoferol_3d);
                            atomSymbol1 = "C"; atomCount1 = "29"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "50"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                            // Slot 4 is emptied and made transparent so only C, H and O show for
                            // tocopherol, C29H50O2, whatever slot 4 held before.
                            atomSymbol4 = "";  atomCount4 = "";    atomColor4 = Color.TRANSPARENT;
                            break;
                        case 12: ivFormula.setBackgroundResource(R.mipmap.k1_fillohinon_model);
                            tvFormula.setText(R.string.fillohinon_3d);
                            // K1 C31H46O2. Slot 4 must be cleared here because states 8, 9, 12 and
                            // 13 put O into slot 4, and the tap after state 13 lands on this case.
                            atomSymbol1 = "C"; atomCount1 = "31"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "46"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                            atomSymbol4 = "";  atomCount4 = "";    atomColor4 = Color.TRANSPARENT;
                            break;
                    }
                }
                // Vitamin-like items. Most cases only swap the picture and caption, leaving the
                // atom slots from onCreateView in place.
                if (fragmentId == 2){
                    switch (listItemId){
                        case 0: ivFormula.setBackgroundResource(R.mipmap.choline_model);
                            tvFormula.setText(R.string.holin_3d);
                            break;
                        case 1: ivFormula.setBackgroundResource(R.mipmap.inositol_model);
                            tvFormula.setText(R.string.inositol_3d);
                            break;
                        case 2: ivFormula.setBackgroundResource(R.mipmap.para_aminobenzoic_acid_model);
                            tvFormula.setText(R.string.para_aminobenzoic_acid_3d);
                            break;
                        case 3: ivFormula.setBackgroundResource(R.mipmap.l_carnitine_model);
                            tvFormula.setText(R.string.l_carnitin_3d);
                            break;
                        case 4: ivFormula.setBackgroundResource(R.mipmap.orotic_acid_model);
                            tvFormula.setText(R.string.orotic_acid_3d);
                            break;
                        case 5: ivFormula.setBackgroundResource(R.mipmap.pangamic_acid_model);
                            tvFormula.setText(R.string.pangamic_acid_3d);
                            break;
                        // This picture has no single formula. All four slots are emptied and made
                        // transparent, and the views are hidden. The next tap (pictureIndex = 1)
                        // must call tvsVisibilityVisible.
                        case 6: ivFormula.setBackgroundResource(R.mipmap.vitamin_f);
                            tvFormula.setText(R.string.vitamin_f);
                            atomSymbol1 = ""; atomCount1 = ""; atomColor1 = Color.TRANSPARENT;
                            atomSymbol2 = ""; atomCount2 = ""; atomColor2 = Color.TRANSPARENT;
                            atomSymbol3 = ""; atomCount3 = ""; atomColor3 = Color.TRANSPARENT;
                            atomSymbol4 = ""; atomCount4 = ""; atomColor4 = Color.TRANSPARENT;
                            tvsVisibilityGone();
                            break;
                        case 7: ivFormula.setBackgroundResource(R.mipmap.thioctic_acid_model);
                            tvFormula.setText(R.string.thioctic_acid_3d);
                            break;
                        case 8: ivFormula.setBackgroundResource(R.mipmap.quercetin_model);
                            tvFormula.setText(R.string.quercetin_3d);
                            // Quercetin C15H10O7 fills three slots. It is restored here because
                            // states 2 to 7 of item 8 change the hydrogen and oxygen counts.
                            atomSymbol1 = "C"; atomCount1 = "15"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "10"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "7";  atomColor3 = Color.RED;
                            break;
                        case 9: ivFormula.setBackgroundResource(R.mipmap.coenzyme_q10_model);
                            tvFormula.setText(R.string.ubiquinone_3d);
                            break;
                        case 10: ivFormula.setBackgroundResource(R.mipmap.methionine_model);
                            tvFormula.setText(R.string.methionin_3d);
                            break;
                    }
                }
                break;
            // State 1 is the flat picture of the first substance for 2-state items. For
            // vitamin-like item 6, it is instead the linolenic acid model, the first of four fatty
            // acids that fill states 1 to 5.
            case 1:
                if (fragmentId == 1){
                    switch (listItemId){
                        case 0: ivFormula.setBackgroundResource(R.mipmap.retinol);
                            tvFormula.setText(R.string.retinol);
                            // Atoms are set again, not left from state 0, so that reaching this
                            // state does not depend on what the previous state wrote.
                            atomSymbol1 = "C"; atomCount1 = "20"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "30"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "";    atomColor3 = Color.RED;
                            break;
                        case 1: ivFormula.setBackgroundResource(R.mipmap.thiamine);
                            tvFormula.setText(R.string.tiamin);
                            break;
                        case 2: ivFormula.setBackgroundResource(R.mipmap.riboflavin);
                            tvFormula.setText(R.string.riboflavin);
                            break;
                        case 3: ivFormula.setBackgroundResource(R.mipmap.nicotinic_acid);
                            tvFormula.setText(R.string.nicotinic_acid);
                            atomSymbol1 = "C"; atomCount1 = "6";  atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "5";  atomColor2 = Color.GRAY;
                            atomSymbol3 = "N"; atomCount3 = "";  atomColor3 = Color.BLUE;
                            atomSymbol4 = "O"; atomCount4 = "2"; atomColor4 = Color.RED;
                            break;
                        case 4: ivFormula.setBackgroundResource(R.mipmap.pantothenic_acid);
                            tvFormula.setText(R.string.pantothenic_acid);
                            break;
                        case 5: ivFormula.setBackgroundResource(R.mipmap.pyridoxal_phosphate);
                            tvFormula.setText(R.string.pyridoxal_phosphate);
                            break;
                        case 6: ivFormula.setBackgroundResource(R.mipmap.biotin);
                            tvFormula.setText(R.string.biotin);
                            break;
                        case 7: ivFormula.setBackgroundResource(R.mipmap.folic_acid);
                            tvFormula.setText(R.string.folic_acid);
                            break;
                        case 8: ivFormula.setBackgroundResource(R.mipmap.cyanocobalamin);
                            tvFormula.setText(R.string.cyanocobalamin);
                            break;
                        case 9: ivFormula.setBackgroundResource(R.mipmap.ascorbic_acid);
                            tvFormula.setText(R.string.ascorbic_acid);
                            break;
                        case 10: ivFormula.setBackgroundResource(R.mipmap.d2_ergocalciferol);
                            tvFormula.setText(R.string.ergocalciferol);
                            atomSymbol1 = "C"; atomCount1 = "28"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "44"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "";    atomColor3 = Color.RED;
                            break;
                        case 11: ivFormula.setBackgroundResource(R.mipmap.tocopherol);
                            tvFormula.setText(R.string.tokoferol);
                            atomSymbol1 = "C"; atomCount1 = "29"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "50"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                            atomSymbol4 = "";  atomCount4 = "";    atomColor4 = Color.TRANSPARENT;
                            break;
                        case 12: ivFormula.setBackgroundResource(R.mipmap.k1_fillohinon);
                            tvFormula.setText(R.string.fillohinon);
                            atomSymbol1 = "C"; atomCount1 = "31"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "46"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                            atomSymbol4 = "";  atomCount4 = "";    atomColor4 = Color.TRANSPARENT;
                            break;
                    }
                }
                if (fragmentId == 2){
                    switch (listItemId){
                        case 0: ivFormula.setBackgroundResource(R.mipmap.choline);
                            tvFormula.setText(R.string.holin);
                            break;
                        case 1: ivFormula.setBackgroundResource(R.mipmap.inositol);
                            tvFormula.setText(R.string.inositol);
                            break;
                        case 2: ivFormula.setBackgroundResource(R.mipmap.para_aminobenzoic_acid);
                            tvFormula.setText(R.string.para_aminobenzoic_acid);
                            break;
                        case 3: ivFormula.setBackgroundResource(R.mipmap.l_carnitine);
                            tvFormula.setText(R.string.l_carnitin);
                            break;
                        case 4: ivFormula.setBackgroundResource(R.mipmap.orotic_acid);
                            tvFormula.setText(R.string.orotic_acid);
                            break;
                        case 5: ivFormula.setBackgroundResource(R.mipmap.pangamic_acid);
                            tvFormula.setText(R.string.pangamic_acid);
                            break;
                        case 6: ivFormula.setBackgroundResource(R.mipmap.linolenic_acid_model);
                            tvFormula.setText(R.string.linolenic_acid_3d);
                            // Linolenic acid C18H30O2. Slot 4 stays empty and transparent from
                            // state 0 of this item, so only three elements show.
                            atomSymbol1 = "C"; atomCount1 = "18"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "30"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                            // Restores the views hidden at pictureIndex = 0 for this item. Without
                            // it the linolenic acid formula would be set but stay invisible.
                            tvsVisibilityVisible();
                            break;
                        case 7: ivFormula.setBackgroundResource(R.mipmap.thioctic_acid);
                            tvFormula.setText(R.string.thioctic_acid);
                            break;
                        case 8: ivFormula.setBackgroundResource(R.mipmap.quercetin);
                            tvFormula.setText(R.string.quercetin);
                            atomSymbol1 = "C"; atomCount1 = "15"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "10"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "7";  atomColor3 = Color.RED;
                            break;
                        case 9: ivFormula.setBackgroundResource(R.mipmap.coenzyme_q10);
                            tvFormula.setText(R.string.ubiquinone);
                            break;
                        case 10: ivFormula.setBackgroundResource(R.mipmap.methionine);
                            tvFormula.setText(R.string.methionin);
                            break;
                    }
                }
                break;
            // From pictureIndex = 2 upward only the multi-picture items have entries. Other items
            // never reach these states because their cycle length is 2.
            case 2:
                // From here on, states 2 and up exist only for multi-picture items. For fragmentId
                // 1 these are items 0, 3, 10, 11 and 12; for fragmentId 2, items 6 and 8.
                if (fragmentId == 1){
                    switch (listItemId){
                        case 0: ivFormula.setBackgroundResource(R.mipmap.retinal_model);
                            tvFormula.setText(R.string.retinal_3d);
                            // Retinal C20H28O, two hydrogens fewer than retinol. Slot 3 stays
                            // without a subscript.
                            atomSymbol1 = "C"; atomCount1 = "20"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "28"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "";    atomColor3 = Color.RED;
                            break;
                        case 3: ivFormula.setBackgroundResource(R.mipmap.nicotin_amid_model);
                            tvFormula.setText(R.string.nicotin_amid_3d);
                            // Nicotinamide C6H6N2O. The "2" moves to nitrogen in slot 3, and slot
                            // 4 gets an empty count so the oxygen shows no number.
                            atomSymbol1 = "C"; atomCount1 = "6";  atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "6";  atomColor2 = Color.GRAY;
                            atomSymbol3 = "N"; atomCount3 = "2";  atomColor3 = Color.BLUE;
                            atomSymbol4 = "O"; atomCount4 = "";   atomColor4 = Color.RED;
                            break;
                        case 10: ivFormula.setBackgroundResource(R.mipmap.d3_cholecalciferol_model);
                            tvFormula.setText(R.string.holekalciferol_3d);
                            // Cholecalciferol C27H44O.
                            atomSymbol1 = "C"; atomCount1 = "27"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "44"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "";    atomColor3 = Color.RED;
                            break;
                        case 11: ivFormula.setBackgroundResource(R.mipmap.tocopherol_beta_model);
                            tvFormula.setText(R.string.tokoferol_beta_3d);
                            // Beta tocopherol C28H48O2, with slot 4 cleared as in the alpha form.
                            atomSymbol1 = "C"; atomCount1 = "28"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "48"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                            atomSymbol4 = "";  atomCount4 = "";    atomColor4 = Color.TRANSPARENT;
                            break;
                        case 12: ivFormula.setBackgroundResource(R.mipmap.k2_menahinone_model);
                            tvFormula.setText(R.string.menahinon_3d);
                            // K2 C41H56O2. Slot 4 is not touched because states 0 and 1 already
                            // emptied it.
                            atomSymbol1 = "C"; atomCount1 = "41"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "56"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                            break;
                    }
                }
                if (fragmentId == 2){
                    switch (listItemId){
                        // Eicosapentaenoic acid C20H30O2. For vitamin-like item 6, every state
                        // from 1 to 5 is a model picture of a different acid, not a model and flat
                        // pair.
                        case 6: ivFormula.setBackgroundResource(R.mipmap.eicosapentaenoic_acid_model);
                            tvFormula.setText(R.string.eicosapentaenoic_acid_3d);
                            atomSymbol1 = "C"; atomCount1 = "20"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "30"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                            break;
                        case 8: ivFormula.setBackgroundResource(R.mipmap.dihydroquercetin_model);
                            tvFormula.setText(R.string.dihydroquercetin_3d);
                            // Dihydroquercetin C15H12O7, two hydrogens more than quercetin.
                            atomSymbol1 = "C"; atomCount1 = "15"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "12"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "7"; atomColor3 = Color.RED;
                            break;
                    }
                }
                break;
            case 3:
                // State 3 is the flat picture of the second substance for vitamin items 0, 3, 10,
                // 11 and 12, and of dihydroquercetin for vitamin-like item 8.
                if (fragmentId == 1){
                    switch (listItemId){
                        case 0: ivFormula.setBackgroundResource(R.mipmap.retinal);
                            tvFormula.setText(R.string.retinal);
                            atomSymbol1 = "C"; atomCount1 = "20"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "28"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "";    atomColor3 = Color.RED;
                            break;
                        case 3: ivFormula.setBackgroundResource(R.mipmap.nicotin_amid);
                            tvFormula.setText(R.string.nicotin_amid);
                            atomSymbol1 = "C"; atomCount1 = "6";  atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "6";  atomColor2 = Color.GRAY;
                            atomSymbol3 = "N"; atomCount3 = "2";  atomColor3 = Color.BLUE;
                            atomSymbol4 = "O"; atomCount4 = "";   atomColor4 = Color.RED;
                            break;
                        case 10: ivFormula.setBackgroundResource(R.mipmap.d3_cholecalciferol);
                            tvFormula.setText(R.string.holekalciferol);
                            atomSymbol1 = "C"; atomCount1 = "27"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "44"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "";    atomColor3 = Color.RED;
                            break;
                        case 11: ivFormula.setBackgroundResource(R.mipmap.tocopherol_beta);
                            tvFormula.setText(R.string.tokoferol_beta);
                            atomSymbol1 = "C"; atomCount1 = "28"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "48"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                            atomSymbol4 = "";  atomCount4 = "";    atomColor4 = Color.TRANSPARENT;
                            break;
                        case 12: ivFormula.setBackgroundResource(R.mipmap.k2_menahinone);
                            tvFormula.setText(R.string.menahinon);
                            atomSymbol1 = "C"; atomCount1 = "41"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "56"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                            break;
                    }
                }
                if (fragmentId == 2){
                    switch (listItemId){
                        case 6: ivFormula.setBackgroundResource(R.mipmap.docosahexaenoic_acid_model);
                            tvFormula.setText(R.string.docosahexaenoic_acid_3d);
                            // Docosahexaenoic acid C22H32O2, the third of the vitamin F acids.
                            atomSymbol1 = "C"; atomCount1 = "22"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "32"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                            break;
                        case 8: ivFormula.setBackgroundResource(R.mipmap.dihydroquercetin);
                            tvFormula.setText(R.string.dihydroquercetin);
                            atomSymbol1 = "C"; atomCount1 = "15"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "12"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "7";  atomColor3 = Color.RED;
                            break;
                    }
                }
                break;
            case 4:
                // State 4 starts the third substance. It exists only for vitamin items 0 and 12
                // and vitamin-like items 6 and 8.
                if (fragmentId == 1){
                    switch (listItemId){
                        case 0: ivFormula.setBackgroundResource(R.mipmap.retinoic_acid_model);
                            tvFormula.setText(R.string.retinoic_acid_3d);
                            // Retinoic acid C20H28O2. Slot 3 now carries "2", where retinal had
                            // none.
                            atomSymbol1 = "C"; atomCount1 = "20"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "28"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                            break;
                        case 12: ivFormula.setBackgroundResource(R.mipmap.k3_menadione_model);
                            tvFormula.setText(R.string.menadion_3d);
                            // K3 C11H8O2.
                            atomSymbol1 = "C"; atomCount1 = "11"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "8";  atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                            break;
                    }
                }
                if (fragmentId == 2){
                    switch (listItemId){
                        case 6: ivFormula.setBackgroundResource(R.mipmap.linoleic_acid_model);
                            tvFormula.setText(R.string.linoleic_acid_3d);
                            // Linoleic acid C18H32O2.
                            atomSymbol1 = "C"; atomCount1 = "18"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "32"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                            break;
                        case 8: ivFormula.setBackgroundResource(R.mipmap.epicatechin_model);
                            tvFormula.setText(R.string.epicatechin_3d);
                            // Epicatechin C15H14O6.
                            atomSymbol1 = "C"; atomCount1 = "15"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "14"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "6";  atomColor3 = Color.RED;
                            break;
                    }
                }
                break;
            case 5:
                // State 5 is the flat counterpart of state 4, except for vitamin-like item 6,
                // where it is the arachidonic acid model.
                if (fragmentId == 1){
                    switch (listItemId){
                        case 0: ivFormula.setBackgroundResource(R.mipmap.retinoic_acid);
                            tvFormula.setText(R.string.retinoic_acid);
                            // Retinoic acid flat picture. This is the last state of vitamin item
                            // 0; the next tap wraps to the retinol model.
                            atomSymbol1 = "C"; atomCount1 = "20"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "28"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                            break;
                        case 12: ivFormula.setBackgroundResource(R.mipmap.k3_menadione);
                            tvFormula.setText(R.string.menadion);
                            atomSymbol1 = "C"; atomCount1 = "11"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "8";  atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                            break;
                    }
                }
                if (fragmentId == 2){
                    switch (listItemId){
                        case 6: ivFormula.setBackgroundResource(R.mipmap.arachidonic_acid_model);
                            tvFormula.setText(R.string.arachidonic_acid_3d);
                            // Arachidonic acid C20H32O2 is the last vitamin F state. The next tap
                            // returns to state 0, which empties the slots and hides the atom views
                            // again.
                            atomSymbol1 = "C"; atomCount1 = "20"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "32"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                            break;
                        case 8: ivFormula.setBackgroundResource(R.mipmap.epicatechin);
                            tvFormula.setText(R.string.epicatechin);
                            atomSymbol1 = "C"; atomCount1 = "15"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "14"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "O"; atomCount3 = "6";  atomColor3 = Color.RED;
                            break;
                    }
                }
                break;
            case 6:
                // From state 6, only vitamin item 12 (K4) and vitamin-like item 8 (naringenin)
                // have pictures.
                if (fragmentId == 1){
                    if (listItemId == 12){
                        ivFormula.setBackgroundResource(R.mipmap.k4_menadiol_model);
                        tvFormula.setText(R.string.menadiol_3d);
                        // K4 C11H10O2.
                        atomSymbol1 = "C"; atomCount1 = "11"; atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "10";  atomColor2 = Color.GRAY;
                        atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                    }
                }
                if (fragmentId == 2){
                    if (listItemId == 8) {
                        ivFormula.setBackgroundResource(R.mipmap.naringenin_model);
                        tvFormula.setText(R.string.naringenin_3d);
                        // Naringenin C15H12O5. State 7 is the last one for item 8, and the tap
                        // after it wraps to quercetin.
                        atomSymbol1 = "C"; atomCount1 = "15"; atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "12"; atomColor2 = Color.GRAY;
                        atomSymbol3 = "O"; atomCount3 = "5";   atomColor3 = Color.RED;
                    }
                }
                break;
            case 7:
                if (fragmentId == 1){
                    if (listItemId == 12){
                        ivFormula.setBackgroundResource(R.mipmap.k4_menadiol);
                        tvFormula.setText(R.string.menadiol);
                        atomSymbol1 = "C"; atomCount1 = "11"; atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "10";  atomColor2 = Color.GRAY;
                        atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                    }
                }
                if (fragmentId == 2){
                    if (listItemId == 8) {
                        ivFormula.setBackgroundResource(R.mipmap.naringenin);
                        tvFormula.setText(R.string.naringenin);
                        atomSymbol1 = "C"; atomCount1 = "15"; atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "12"; atomColor2 = Color.GRAY;
                        atomSymbol3 = "O"; atomCount3 = "5";   atomColor3 = Color.RED;
                    }
                }
                break;
            case 8:
                // States 8 to 13 belong to vitamin item 12 alone.
                if (fragmentId == 1) {
                    if (listItemId == 12){
                        ivFormula.setBackgroundResource(R.mipmap.k5_model);
                        tvFormula.setText(R.string.vitamin_k5_3d);
                        // K5 C11H11NO uses all four slots, putting O into slot 4. That is why the
                        // K1 states clear slot 4 when the cycle wraps.
                        atomSymbol1 = "C"; atomCount1 = "11"; atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "11";  atomColor2 = Color.GRAY;
                        atomSymbol3 = "N"; atomCount3 = "";   atomColor3 = Color.BLUE;
                        atomSymbol4 = "O"; atomCount4 = "";   atomColor4 = Color.RED;
                    }
                }
                break;
            case 9:
                if (fragmentId == 1) {
                    if (listItemId == 12){
                        ivFormula.setBackgroundResource(R.mipmap.k5);
                        tvFormula.setText(R.string.vitamin_k5);
                        atomSymbol1 = "C"; atomCount1 = "11"; atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "11";  atomColor2 = Color.GRAY;
                        atomSymbol3 = "N"; atomCount3 = "";   atomColor3 = Color.BLUE;
                        atomSymbol4 = "O"; atomCount4 = "";   atomColor4 = Color.RED;
                    }
                }
                break;
            case 10:
                if (fragmentId == 1) {
                    if (listItemId == 12){
                        ivFormula.setBackgroundResource(R.mipmap.k6_model);
                        tvFormula.setText(R.string.vitamin_k6_3d);
                        // K6 C11H12N2. Slot 4 is set to empty text, so its colour has no visible
                        // effect.
                        atomSymbol1 = "C"; atomCount1 = "11"; atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "12";  atomColor2 = Color.GRAY;
                        atomSymbol3 = "N"; atomCount3 = "2";   atomColor3 = Color.BLUE;
                        atomSymbol4 = "";  atomCount4 = "";   atomColor4 = Color.RED;
                    }
                }
                break;
            case 11:
                if (fragmentId == 1) {
                    if (listItemId == 12){
                        ivFormula.setBackgroundResource(R.mipmap.k6);
                        tvFormula.setText(R.string.vitamin_k6);
                        atomSymbol1 = "C"; atomCount1 = "11"; atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "12";  atomColor2 = Color.GRAY;
                        atomSymbol3 = "N"; atomCount3 = "2";   atomColor3 = Color.BLUE;
                        atomSymbol4 = "";  atomCount4 = "";   atomColor4 = Color.RED;
                    }
                }
                break;
            case 12:
                if (fragmentId == 1) {
                    if (listItemId == 12){
                        ivFormula.setBackgroundResource(R.mipmap.k7_model);
                        tvFormula.setText(R.string.vitamin_k7_3d);
                        // K7 has the same atom slots as K5, C11H11NO.
                        atomSymbol1 = "C"; atomCount1 = "11"; atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "11";  atomColor2 = Color.GRAY;
                        atomSymbol3 = "N"; atomCount3 = "";   atomColor3 = Color.BLUE;
                        atomSymbol4 = "O"; atomCount4 = "";   atomColor4 = Color.RED;
                    }
                }
                break;
            case 13:
                if (fragmentId == 1) {
                    // State 13 is the last of the 14. The following tap resets pictureIndex to 0
                    // and shows the K1 model.
                    if (listItemId == 12){
                        ivFormula.setBackgroundResource(R.mipmap.k7);
                        tvFormula.setText(R.string.vitamin_k7);
                        atomSymbol1 = "C"; atomCount1 = "11"; atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "11";  atomColor2 = Color.GRAY;
                        atomSymbol3 = "N"; atomCount3 = "";   atomColor3 = Color.BLUE;
                        atomSymbol4 = "O"; atomCount4 = "";   atomColor4 = Color.RED;
                    }
                }
                break;
        }

        // The switch above only assigns fields, so these lines are what make a new state visible.
        // Slots 5 and 6 are rewritten from values set in onCreateView; for example, thiamine and
        // biotin keep S in slot 5 through every tap.
        tv1.setText(atomSymbol1); tv1n.setText(atomCount1); tv1.setTextColor(atomColor1); tv1n.setTextColor(atomColor1);
        tv2.setText(atomSymbol2); tv2n.setText(atomCount2); tv2.setTextColor(atomColor2); tv2n.setTextColor(atomColor2);
        tv3.setText(atomSymbol3); tv3n.setText(atomCount3); tv3.setTextColor(atomColor3); tv3n.setTextColor(atomColor3);
        tv4.setText(atomSymbol4); tv4n.setText(atomCount4); tv4.setTextColor(atomColor4); tv4n.setTextColor(atomColor4);
        tv5.setText(atomSymbol5); tv5n.setText(atomCount5); tv5.setTextColor(atomColor5); tv5n.setTextColor(atomColor5);
        tv6.setText(atomSymbol6); tv6n.setText(atomCount6); tv6.setTextColor(atomColor6); tv6n.setTextColor(atomColor6);
    }

    /**
     * Runs before onCreateView. The null check lets a fragment built without newInstance still be
     * created, with param left at 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            param = getArguments().getInt(ARGUMENT_PAGE_NUMBER);
        }
    }

    /**
     * Order matters: views are bound first because tvsVisibilityVisible and the section switches
     * write to them. The switches only fill fields and set resources. The atom fields are copied
     * into the views afterwards, and the click listener is registered last. The view is inflated
     * with attachToRoot false because the fragment manager attaches it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentDescriptionView = inflater.inflate(R.layout.fragment_description, container, false);
        // Preferences are opened through the application context. getActivity() is non-null here
        // because onCreateView runs while the fragment is attached.
        context = getActivity().getApplicationContext();
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        tvVitOrMinDescription = fragmentDescriptionView.findViewById(R.id.tvVitaminOrMineralDescription);
        ivFormula = fragmentDescriptionView.findViewById(R.id.ivFormula);
        tvFormula = fragmentDescriptionView.findViewById(R.id.tvFormula);
        tvFormulaBrutto = fragmentDescriptionView.findViewById(R.id.tvFormulaBrutto);
        ivElement = fragmentDescriptionView.findViewById(R.id.ivElement);
        tv1 = fragmentDescriptionView.findViewById(R.id.tv1); tv1n = fragmentDescriptionView.findViewById(R.id.tv1n);
        tv2 = fragmentDescriptionView.findViewById(R.id.tv2); tv2n = fragmentDescriptionView.findViewById(R.id.tv2n);
        tv3 = fragmentDescriptionView.findViewById(R.id.tv3); tv3n = fragmentDescriptionView.findViewById(R.id.tv3n);
        tv4 = fragmentDescriptionView.findViewById(R.id.tv4); tv4n = fragmentDescriptionView.findViewById(R.id.tv4n);
        tv5 = fragmentDescriptionView.findViewById(R.id.tv5); tv5n = fragmentDescriptionView.findViewById(R.id.tv5n);
        tv6 = fragmentDescriptionView.findViewById(R.id.tv6); tv6n = fragmentDescriptionView.findViewById(R.id.tv6n);
        tvElementSymbol = fragmentDescriptionView.findViewById(R.id.tvElementSymbol);
        tvElementName = fragmentDescriptionView.findViewById(R.id.tvElementName);
        tvElementWeight = fragmentDescriptionView.findViewById(R.id.tvElementWeight);
        tvElementNumber = fragmentDescriptionView.findViewById(R.id.tvElementNumber);
        tvElectrons = fragmentDescriptionView.findViewById(R.id.tvElectrons);

        // Puts all twelve atom views in a known visible state. The section code below hides them
        // again only for items that have no molecule to show.
        tvsVisibilityVisible();

        descriptionTextSize = sp.getFloat("saved_descr_text_size", 14);
        tvVitOrMinDescription.setTextSize(descriptionTextSize); tvFormula.setTextSize(descriptionTextSize-1);
        tvFormulaBrutto.setTextSize(descriptionTextSize+1);

        // These colours are resolved once per view creation and used for non-CHNO atoms: pink for
        // cobalt in B12, the yellow for sulphur, deep purple for sodium, iron and cobalt in
        // minerals, and purple for iodine.
        int textColorRed = getActivity().getResources().getColor(R.color.colorPink);
        int textColorYellow = getActivity().getResources().getColor(R.color.colorDirtyYellow);
        int textColorBlue = getActivity().getResources().getColor(R.color.colorDeepPurple);
        // Orange is built directly as opaque RGB 255,153,0 and marks phosphorus and selenium.
        int textColorOrange = Color.rgb(255,153,0);
        int textColorPurple = getActivity().getResources().getColor(R.color.colorPurple);

        // The item id arrives as a long extra and is narrowed to int. Missing extras fall back to
        // item 0 and section 1, the first vitamin. Sections are 1 vitamins, 2 vitamin-like, 3
        // macroelements and 4 microelements; any other fragmentId fills nothing.
        Intent intent = getActivity().getIntent();
        listItemId = (int) intent.getLongExtra("intent_list_item_id", 0);
        fragmentId = intent.getIntExtra("intent_fragment_id", 1);

//---------------------NEXT CODE FOR VITAMINS------------------------------------------------------------------------------------------------------------------------------
        if (fragmentId == 1) {
            // Each vitamin case sets the description, the same model picture and caption as
            // onClick state 0, and the atom slots. pictureIndex is still 0, so the first tap moves
            // to state 1.
            switch (listItemId) {
                case 0: tvVitOrMinDescription.setText(R.string.vitamin_A_description);
                        ivFormula.setBackgroundResource(R.mipmap.retinol_model); tvFormula.setText(R.string.retinol_3d);
                    atomSymbol1 = "C"; atomCount1 = "20"; atomColor1 = Color.BLACK;
                    atomSymbol2 = "H"; atomCount2 = "30"; atomColor2 = Color.GRAY;
                    atomSymbol3 = "O"; atomCount3 = "";    atomColor3 = Color.RED;
                    break;
                case 1: tvVitOrMinDescription.setText(R.string.vitamin_B1_description);
                        ivFormula.setBackgroundResource(R.mipmap.thiamine_model); tvFormula.setText(R.string.tiamin_3d);
                        // Thiamine C12H17N4OS uses five slots. The counts for O and S are never
                        // assigned, so those fields stay null and show no subscript.
                        atomSymbol1 = "C"; atomCount1 = "12";    atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "17";    atomColor2 = Color.GRAY;
                        atomSymbol3 = "N"; atomCount3 = "4";     atomColor3 = Color.BLUE;
                        atomSymbol4 = "O"; atomColor4 = Color.RED;
                        atomSymbol5 = "S"; atomColor5 = textColorYellow;
                    break;
                case 2: tvVitOrMinDescription.setText(R.string.vitamin_B2_description);
                    ivFormula.setBackgroundResource(R.mipmap.riboflavin_model);
                        atomSymbol1 = "C"; atomCount1 = "17"; atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "20"; atomColor2 = Color.GRAY;
                        atomSymbol3 = "N"; atomCount3 = "4";  atomColor3 = Color.BLUE;
                        atomSymbol4 = "O"; atomCount4 = "6";  atomColor4 = Color.RED;
                        tvFormula.setText(R.string.riboflavin_3d);
                    break;
                case 3: tvVitOrMinDescription.setText(R.string.vitamin_B3_description);
                        ivFormula.setBackgroundResource(R.mipmap.nicotinic_acid_model);
                        atomSymbol1 = "C"; atomCount1 = "6";   atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "5";   atomColor2 = Color.GRAY;
                        atomSymbol3 = "N"; atomColor3 = Color.BLUE;
                        atomSymbol4 = "O"; atomCount4 = "2";   atomColor4 = Color.RED;
                        tvFormula.setText(R.string.nicotinic_acid_3d);
                    break;
                case 4: tvVitOrMinDescription.setText(R.string.vitamin_B5_description);
                        ivFormula.setBackgroundResource(R.mipmap.pantothenic_acid_model);
                        atomSymbol1 = "C"; atomCount1 = "9";  atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "17"; atomColor2 = Color.GRAY;
                        atomSymbol3 = "N"; atomColor3 = Color.BLUE;
                        atomSymbol4 = "O"; atomCount4 = "5";  atomColor4 = Color.RED;
                        tvFormula.setText(R.string.pantothenic_acid_3d);
                    break;
                case 5: tvVitOrMinDescription.setText(R.string.vitamin_B6_description);
                        ivFormula.setBackgroundResource(R.mipmap.pyridoxal_phosphate_model1);
                        // Pyridoxal phosphate C8H10NO6P puts phosphorus in slot 5 with the orange
                        // colour built above.
                        atomSymbol1 = "C"; atomCount1 = "8";    atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "10";   atomColor2 = Color.GRAY;
                        atomSymbol3 = "N"; atomCount3 = "";     atomColor3 = Color.BLUE;
                        atomSymbol4 = "O"; atomCount4 = "6";    atomColor4 = Color.RED;
                        atomSymbol5 = "P"; atomCount5 = "";     atomColor5 = textColorOrange;
                    tvFormula.setText(R.string.pyridoxal_phosphate_3d);
                    break;
                case 6: tvVitOrMinDescription.setText(R.string.vitamin_B7_description);
                    ivFormula.setBackgroundResource(R.mipmap.biotin_model);
                        atomSymbol1 = "C"; atomCount1 = "10";  atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "16";  atomColor2 = Color.GRAY;
                        atomSymbol3 = "N"; atomCount3 = "2";   atomColor3 = Color.BLUE;
                        atomSymbol4 = "O"; atomCount4 = "3";   atomColor4 = Color.RED;
                        atomSymbol5 = "S"; atomColor5 = textColorYellow;
                    tvFormula.setText(R.string.biotin_3d);
                    break;
                case 7: tvVitOrMinDescription.setText(R.string.vitamin_B9_description);
                    ivFormula.setBackgroundResource(R.mipmap.folic_acid_model);
                        atomSymbol1 = "C"; atomCount1 = "19";     atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "19";     atomColor2 = Color.GRAY;
                        atomSymbol3 = "N"; atomCount3 = "7"; atomColor3 = Color.BLUE;
                        atomSymbol4 = "O"; atomCount4 = "6";     atomColor4 = Color.RED;
                        tvFormula.setText(R.string.folic_acid_3d);
                    break;
                case 8: tvVitOrMinDescription.setText(R.string.vitamin_B12_description);
                        ivFormula.setBackgroundResource(R.mipmap.cyanocobalamin_model);
                        // Cyanocobalamin C63H88CoN14O14P is the one vitamin that fills all six
                        // slots. Cobalt and phosphorus have no count assigned, so each shows a
                        // single atom.
                        atomSymbol1 = "C"; atomCount1 = "63"; atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "88"; atomColor2 = Color.GRAY;
                        atomSymbol3 = "Co"; atomColor3 = textColorRed;
                        atomSymbol4 = "N"; atomCount4 = "14"; atomColor4 = Color.BLUE;
                        atomSymbol5 = "O"; atomCount5 = "14"; atomColor5 = Color.RED;
                        atomSymbol6 = "P"; atomColor6 = textColorOrange;
                        tvFormula.setText(R.string.cyanocobalamin_3d);
                    break;
                case 9: tvVitOrMinDescription.setText(R.string.vitamin_C_description);
                        ivFormula.setBackgroundResource(R.mipmap.ascorbic_acid_model);
                        atomSymbol1 = "C"; atomCount1 = "6";   atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "8";   atomColor2 = Color.GRAY;
                        atomSymbol3 = "O"; atomCount3 = "6";   atomColor3 = Color.RED;
                        tvFormula.setText(R.string.ascorbic_acid_3d);
                    break;
                case 10: tvVitOrMinDescription.setText(R.string.vitamin_D_description);
                        ivFormula.setBackgroundResource(R.mipmap.d2_ergocalciferol_model);
                        atomSymbol1 = "C"; atomCount1 = "28";    atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "44";    atomColor2 = Color.GRAY;
                        atomSymbol3 = "O"; atomColor3 = Color.RED;
                        tvFormula.setText(R.string.ergocalciferol_3d);
                    break;
                case 11: tvVitOrMinDescription.setText(R.string.vitamin_E_description);
                        ivFormula.setBackgroundResource(R.mipmap.tocopherol_model);
                        atomSymbol1 = "C"; atomCount1 = "29";     atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "50";     atomColor2 = Color.GRAY;
                        atomSymbol3 = "O"; atomCount3 = "2";   atomColor3 = Color.RED;
                        tvFormula.setText(R.string.tokoferol_3d);
                    break;
                case 12: tvVitOrMinDescription.setText(R.string.vitamin_K_description);
                        ivFormula.setBackgroundResource(R.mipmap.k1_fillohinon_model);
                        atomSymbol1 = "C"; atomCount1 = "31";    atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "46";    atomColor2 = Color.GRAY;
                        atomSymbol3 = "O"; atomCount3 = "2";  atomColor3 = Color.RED;
                        tvFormula.setText(R.string.fillohinon_3d);
                    break;
            }
        }
//--------NEXT CODE FOR VITAMINS-LIKE --------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        if (fragmentId == 2){
            // Vitamin-like cases follow the vitamin pattern. Item 6 differs: it shows an overview
            // picture with no atom slots.
            switch (listItemId){
                case 0: tvVitOrMinDescription.setText(R.string.vitamin_B4_description);
                    ivFormula.setBackgroundResource(R.mipmap.choline_model);
                        atomSymbol1 = "C";    atomCount1 = "5";      atomColor1 = Color.BLACK;
                        atomSymbol2 = "H";    atomCount2 = "15";     atomColor2 = Color.GRAY;
                        atomSymbol3 = "N";    atomColor3 = Color.BLUE;
                        atomSymbol4 = "O";    atomCount4 = "2";      atomColor4 = Color.RED;
                    tvFormula.setText(R.string.holin_3d);
                    break;
                case 1: tvVitOrMinDescription.setText(R.string.vitamin_B8_description);
                        ivFormula.setBackgroundResource(R.mipmap.inositol_model);
                        atomSymbol1 = "C";  atomCount1 = "6";      atomColor1 = Color.BLACK;
                        atomSymbol2 = "H";  atomCount2 = "12";     atomColor2 = Color.GRAY;
                        atomSymbol3 = "O";  atomCount3 = "6";      atomColor3 = Color.RED;
                    tvFormula.setText(R.string.inositol_3d);
                    break;
                case 2: tvVitOrMinDescription.setText(R.string.vitamin_B10_description);
                    ivFormula.setBackgroundResource(R.mipmap.para_aminobenzoic_acid_model);
                        atomSymbol1 = "C"; atomCount1 = "7";     atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "7";     atomColor2 = Color.GRAY;
                        atomSymbol3 = "N"; atomColor3 = Color.BLUE;
                        atomSymbol4 = "O"; atomCount4 = "2";     atomColor4 = Color.RED;
                        tvFormula.setText(R.string.para_aminobenzoic_acid_3d);
                    break;
                case 3: tvVitOrMinDescription.setText(R.string.vitamin_B11_description);
                    ivFormula.setBackgroundResource(R.mipmap.l_carnitine_model);
                        atomSymbol1 = "C"; atomCount1 = "7";  atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "15"; atomColor2 = Color.GRAY;
                        atomSymbol3 = "N"; atomColor3 = Color.BLUE;
                        atomSymbol4 = "O"; atomCount4 = "3";  atomColor4 = Color.RED;
                    tvFormula.setText(R.string.l_carnitin_3d);
                    break;
                case 4: tvVitOrMinDescription.setText(R.string.vitamin_B13_description);
                        ivFormula.setBackgroundResource(R.mipmap.orotic_acid_model);
                        atomSymbol1 = "C"; atomCount1 = "5"; atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "4"; atomColor2 = Color.GRAY;
                        atomSymbol3 = "N"; atomCount3 = "2"; atomColor3 = Color.BLUE;
                        atomSymbol4 = "O"; atomCount4 = "4"; atomColor4 = Color.RED;
                    tvFormula.setText(R.string.orotic_acid_3d);
                    break;
                case 5: tvVitOrMinDescription.setText(R.string.vitamin_B15_description);
                        ivFormula.setBackgroundResource(R.mipmap.pangamic_acid_model);
                        atomSymbol1 = "C"; atomCount1 = "10";    atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "19";    atomColor2 = Color.GRAY;
                        atomSymbol3 = "N"; atomColor3 = Color.BLUE;
                        atomSymbol4 = "O"; atomCount4 = "8";     atomColor4 = Color.RED;
                        tvFormula.setText(R.string.pangamic_acid_3d);
                    break;
                case 6: tvVitOrMinDescription.setText(R.string.vitamin_F_description);
                    ivFormula.setBackgroundResource(R.mipmap.vitamin_f);
                        tvFormula.setText(R.string.vitamin_f);
                        // Forces state 0 so the first tap lands on state 1, the linolenic acid
                        // case, which is where the hidden atom views are shown again.
                        pictureIndex = 0;
                    // This item has no single formula. The views stay hidden until onClick reaches
                    // pictureIndex = 1.
                    tvsVisibilityGone();
                    break;
                case 7: tvVitOrMinDescription.setText(R.string.vitamin_N_description);
                    ivFormula.setBackgroundResource(R.mipmap.thioctic_acid_model);
                        atomSymbol1 = "C"; atomCount1 = "8";  atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "14"; atomColor2 = Color.GRAY;
                        atomSymbol3 = "O"; atomCount3 = "2";  atomColor3 = Color.RED;
                        // Thioctic acid C8H14O2S2 puts sulphur with a count of 2 in slot 4.
                        atomSymbol4 = "S"; atomCount4 = "2";    atomColor4 = textColorYellow;
                    tvFormula.setText(R.string.thioctic_acid_3d);
                    break;
                case 8: tvVitOrMinDescription.setText(R.string.vitamin_P_description);
                        ivFormula.setBackgroundResource(R.mipmap.quercetin_model);
                        atomSymbol1 = "C"; atomCount1 = "15";  atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "10";  atomColor2 = Color.GRAY;
                        atomSymbol3 = "O"; atomCount3 = "7";   atomColor3 = Color.RED;
                        tvFormula.setText(R.string.quercetin_3d);
                    break;
                case 9: tvVitOrMinDescription.setText(R.string.vitamin_Q_description);
                    ivFormula.setBackgroundResource(R.mipmap.coenzyme_q10_model);
                        // Ubiquinone C59H90O4 fills three slots only.
                        atomSymbol1 = "C"; atomCount1 = "59";  atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "90";  atomColor2 = Color.GRAY;
                        atomSymbol3 = "O"; atomCount3 = "4";   atomColor3 = Color.RED;
                        tvFormula.setText(R.string.ubiquinone_3d);
                    break;
                case 10: tvVitOrMinDescription.setText(R.string.vitamin_U_description);
                    ivFormula.setBackgroundResource(R.mipmap.methionine_model);
                        // Methionine C5H11NO2S. Nitrogen and sulphur have no count assigned and
                        // show as single atoms.
                        atomSymbol1 = "C"; atomCount1 = "5";     atomColor1 = Color.BLACK;
                        atomSymbol2 = "H"; atomCount2 = "11";    atomColor2 = Color.GRAY;
                        atomSymbol3 = "N"; atomColor3 = Color.BLUE;
                        atomSymbol4 = "O"; atomCount4 = "2";     atomColor4 = Color.RED;
                        atomSymbol5 = "S"; atomColor5 = textColorYellow;
                        tvFormula.setText(R.string.methionin_3d);
                    break;
                }
            }
//-----**------------NEXT CODE FOR MACROELEMENT------------------------------------------------------------------------------------------------------------------------------
                if (fragmentId == 3){
                    // The five macroelement arrays are loaded fresh each time the view is created
                    // and read at listItemId. The first array fills tvElementSymbol, the second
                    // tvElementName, and so on in order.
                    macroelementSymbol = getActivity().getResources().getStringArray(R.array.array_macroelements_descriptions);
                    macroelementName = getActivity().getResources().getStringArray(R.array.array_macroelements_titles);
                    macroelementWeight = getActivity().getResources().getStringArray(R.array.array_macroelements_weight);
                    macroelementNumber = getActivity().getResources().getStringArray(R.array.array_macroelements_number);
                    macroelementElectrons = getActivity().getResources().getStringArray(R.array.array_macroelements_electrons);
                    tvElementSymbol.setText(macroelementSymbol[listItemId]); tvElementName.setText(macroelementName[listItemId]);
                    tvElementWeight.setText(macroelementWeight[listItemId]); tvElementNumber.setText(macroelementNumber[listItemId]);
                    tvElectrons.setText(macroelementElectrons[listItemId]);
                    // Items 0, 1 and 6 have no molecule: the caption and all atom views are
                    // hidden, and only the picture remains. Items 0 and 1 set the image content
                    // through setImageResource, while the others set the view background.
                    switch (listItemId){
                        case 0: tvVitOrMinDescription.setText(R.string.mineral_K_description); ivFormula.setImageResource(R.mipmap.k);
                            tvFormula.setVisibility(View.GONE); tvsVisibilityGone(); break;
                        case 1: tvVitOrMinDescription.setText(R.string.mineral_Ca_description); ivFormula.setImageResource(R.mipmap.ca1);
                            tvFormula.setVisibility(View.GONE); tvsVisibilityGone(); break;
                        case 2: tvVitOrMinDescription.setText(R.string.mineral_Mg_description); ivFormula.setBackgroundResource(R.mipmap.chlorophyll_a_model);
                            tvFormula.setText(R.string.chlorophyll_a);
                            // Chlorophyll a C55H72N4O5Mg, with magnesium in slot 5 coloured green.
                            atomSymbol1 = "C"; atomCount1 = "55";  atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "72";  atomColor2 = Color.GRAY;
                            atomSymbol3 = "N"; atomCount3 = "4";   atomColor3 = Color.BLUE;
                            atomSymbol4 = "O"; atomCount4 = "5";   atomColor4 = Color.RED;
                            atomSymbol5 = "Mg"; atomCount5 = "";   atomColor5 = Color.GREEN;
                            break;
                        case 3: tvVitOrMinDescription.setText(R.string.mineral_Na_description); ivFormula.setBackgroundResource(R.mipmap.sodium_chloride_model);
                            tvFormula.setText(R.string.sodium_chloride);
                            // Sodium chloride shows only Na and Cl. Slots 3 to 5 get empty text so
                            // nothing else is displayed, and their colours are left as they are.
                            atomSymbol1 = "Na";    atomCount1 = "";    atomColor1 = textColorBlue;
                            atomSymbol2 = "Cl";     atomCount2 = "";    atomColor2 = Color.GREEN;
                            atomSymbol3 = "";       atomCount3 = "";
                            atomSymbol4 = "";       atomCount4 = "";
                            atomSymbol5 = "";       atomCount5 = "";
                            break;
                        case 4: tvVitOrMinDescription.setText(R.string.mineral_S_description); ivFormula.setBackgroundResource(R.mipmap.cysteine_model);
                            tvFormula.setText(R.string.cysteine);
                            // Cysteine C3H7NO2S. Nitrogen and sulphur have no count assigned.
                            atomSymbol1 = "C";  atomCount1 = "3";   atomColor1 = Color.BLACK;
                            atomSymbol2 = "H";  atomCount2 = "7";   atomColor2 = Color.GRAY;
                            atomSymbol3 = "N";  atomColor3 = Color.BLUE;
                            atomSymbol4 = "O";  atomCount4 = "2";   atomColor4 = Color.RED;
                            atomSymbol5 = "S";  atomColor5 = textColorYellow;
                            break;
                        case 5: tvVitOrMinDescription.setText(R.string.mineral_P_description); ivFormula.setBackgroundResource(R.mipmap.atp_model);
                            tvFormula.setText(R.string.atp);
                            // ATP C10H16N5O13P3, with phosphorus in slot 5.
                            atomSymbol1 = "C";  atomCount1 = "10"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H";  atomCount2 = "16"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "N";  atomCount3 = "5";  atomColor3 = Color.BLUE;
                            atomSymbol4 = "O";  atomCount4 = "13"; atomColor4 = Color.RED;
                            atomSymbol5 = "P";  atomCount5 = "3";  atomColor5 = textColorOrange;
                            break;
                        case 6: tvVitOrMinDescription.setText(R.string.mineral_Cl_description); ivFormula.setBackgroundResource(R.mipmap.cl);
                            tvFormula.setVisibility(View.GONE); tvsVisibilityGone(); break;
                    }
                }
//----------------------------------NEXT CODE FOR MICROELEMENT----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
                if (fragmentId == 4){
                    // Same pattern as the macroelement block, using the microelement arrays;
                    // listItemId must be a valid index into each of them.
                    microelementSymbol = getActivity().getResources().getStringArray(R.array.array_microelements_descriptions);
                    microelementName = getActivity().getResources().getStringArray(R.array.array_microelements_titles);
                    microelementWeight = getActivity().getResources().getStringArray(R.array.array_microelements_weight);
                    microelementNumber = getActivity().getResources().getStringArray(R.array.array_microelements_number);
                    microelementElectrons = getActivity().getResources().getStringArray(R.array.array_microelements_electrons);
                    tvElementSymbol.setText(microelementSymbol[listItemId]); tvElementName.setText(microelementName[listItemId]);
                    tvElementWeight.setText(microelementWeight[listItemId]); tvElementNumber.setText(microelementNumber[listItemId]);
                    tvElectrons.setText(microelementElectrons[listItemId]);
                    // The case labels are not in numeric order but together cover ids 0 to 15; a
                    // switch matches by value, so order does not matter. Items with a molecule
                    // fill atom slots, and the rest hide the caption and atom views.
                    switch (listItemId){
                        case 0: tvVitOrMinDescription.setText(R.string.mineral_Al_description); ivFormula.setBackgroundResource(R.mipmap.al);
                            tvFormula.setVisibility(View.GONE); tvsVisibilityGone(); break;
                        case 1: tvVitOrMinDescription.setText(R.string.mineral_B_description); ivFormula.setBackgroundResource(R.mipmap.b);
                            tvFormula.setVisibility(View.GONE); tvsVisibilityGone(); break;
                        case 2: tvVitOrMinDescription.setText(R.string.mineral_Br_description); ivFormula.setBackgroundResource(R.mipmap.br);
                            tvFormula.setVisibility(View.GONE); tvsVisibilityGone(); break;
                        case 3: tvVitOrMinDescription.setText(R.string.mineral_V_description); ivFormula.setBackgroundResource(R.mipmap.v1);
                            tvFormula.setVisibility(View.GONE); tvsVisibilityGone(); break;
                        case 4: tvVitOrMinDescription.setText(R.string.mineral_Fe_description); ivFormula.setBackgroundResource(R.mipmap.heme_b_model);
                            tvFormula.setText(R.string.heme_b);
                            // Heme b C34H32N4O4Fe, with iron in slot 5.
                            atomSymbol1 = "C";  atomCount1 = "34"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H";  atomCount2 = "32"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "N";  atomCount3 = "4";  atomColor3 = Color.BLUE;
                            atomSymbol4 = "O";  atomCount4 = "4";  atomColor4 = Color.RED;
                            atomSymbol5 = "Fe"; atomCount5 = "";   atomColor5 = textColorBlue;
                            break;
                        case 5: tvVitOrMinDescription.setText(R.string.mineral_I_description); ivFormula.setBackgroundResource(R.mipmap.thyroxine_model);
                            tvFormula.setText(R.string.thyroxine);
                            // Thyroxine C15H11NO4I4, with iodine in slot 5 in purple.
                            atomSymbol1 = "C";  atomCount1 = "15"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H";  atomCount2 = "11"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "N";  atomCount3 = "";   atomColor3 = Color.BLUE;
                            atomSymbol4 = "O";  atomCount4 = "4";  atomColor4 = Color.RED;
                            atomSymbol5 = "I";  atomCount5 = "4";  atomColor5 = textColorPurple;
                            break;
                        case 6: tvVitOrMinDescription.setText(R.string.mineral_Co_description); ivFormula.setBackgroundResource(R.mipmap.cyanocobalamin_model1);
                            tvFormula.setText(R.string.cyanocobalamin);
                            // Cobalt reuses the cyanocobalamin formula with a separate picture
                            // resource, and colours Co with textColorBlue where the vitamin B12
                            // page uses textColorRed.
                            atomSymbol1 = "C"; atomCount1 = "63"; atomColor1 = Color.BLACK;
                            atomSymbol2 = "H"; atomCount2 = "88"; atomColor2 = Color.GRAY;
                            atomSymbol3 = "Co"; atomColor3 = textColorBlue;
                            atomSymbol4 = "N"; atomCount4 = "14"; atomColor4 = Color.BLUE;
                            atomSymbol5 = "O"; atomCount5 = "14"; atomColor5 = Color.RED;
                            atomSymbol6 = "P"; atomColor6 = textColorOrange;
                            break;
                        case 8: tvVitOrMinDescription.setText(R.string.mineral_Mn_description); ivFormula.setBackgroundResource(R.mipmap.mn);
                            tvFormula.setVisibility(View.GONE); tvsVisibilityGone(); break;
                        case 12: tvVitOrMinDescription.setText(R.string.mineral_Se_description); ivFormula.setBackgroundResource(R.mipmap.selenocysteine_model);
                            tvFormula.setText(R.string.selenocysteine);
                            // Selenocysteine C3H7NO2Se, with selenium in slot 5 in orange.
                            atomSymbol1 = "C";  atomCount1 = "3";  atomColor1 = Color.BLACK;
                            atomSymbol2 = "H";  atomCount2 = "7";  atomColor2 = Color.GRAY;
                            atomSymbol3 = "N";  atomCount3 = "";   atomColor3 = Color.BLUE;
                            atomSymbol4 = "O";  atomCount4 = "2";  atomColor4 = Color.RED;
                            atomSymbol5 = "Se"; atomCount5 = "";   atomColor5 = textColorOrange;
                            break;
                        case 9: tvVitOrMinDescription.setText(R.string.mineral_Cu_description); ivFormula.setBackgroundResource(R.mipmap.cu);
                            tvFormula.setVisibility(View.GONE); tvsVisibilityGone(); break;
                        case 10: tvVitOrMinDescription.setText(R.string.mineral_Mo_description); ivFormula.setBackgroundResource(R.mipmap.mo);
                            tvFormula.setVisibility(View.GONE); tvsVisibilityGone(); break;
                        case 11: tvVitOrMinDescription.setText(R.string.mineral_Ni_description); ivFormula.setBackgroundResource(R.mipmap.ni);
                            tvFormula.setVisibility(View.GONE); tvsVisibilityGone(); break;
                        case 14: tvVitOrMinDescription.setText(R.string.mineral_Cr_description); ivFormula.setBackgroundResource(R.mipmap.cr);
                            tvFormula.setVisibility(View.GONE); tvsVisibilityGone(); break;
                        case 15: tvVitOrMinDescription.setText(R.string.mineral_Zn_description); ivFormula.setBackgroundResource(R.mipmap.zn);
                            tvFormula.setVisibility(View.GONE); tvsVisibilityGone(); break;
                        case 7: tvVitOrMinDescription.setText(R.string.mineral_Si_description); ivFormula.setBackgroundResource(R.mipmap.si);
                            tvFormula.setVisibility(View.GONE); tvsVisibilityGone(); break;
                        case 13: tvVitOrMinDescription.setText(R.string.mineral_F_description); ivFormula.setBackgroundResource(R.mipmap.f1);
                            tvFormula.setVisibility(View.GONE); tvsVisibilityGone(); break;
                    }
                }

        // Copies all six slots into the views, as onClick does after each tap. For items that hid
        // the atom views, the values are still written but stay invisible.
        tv1.setText(atomSymbol1); tv1n.setText(atomCount1); tv1.setTextColor(atomColor1); tv1n.setTextColor(atomColor1);
        tv2.setText(atomSymbol2); tv2n.setText(atomCount2); tv2.setTextColor(atomColor2); tv2n.setTextColor(atomColor2);
        tv3.setText(atomSymbol3); tv3n.setText(atomCount3); tv3.setTextColor(atomColor3); tv3n.setTextColor(atomColor3);
        tv4.setText(atomSymbol4); tv4n.setText(atomCount4); tv4.setTextColor(atomColor4); tv4n.setTextColor(atomColor4);
        tv5.setText(atomSymbol5); tv5n.setText(atomCount5); tv5.setTextColor(atomColor5); tv5n.setTextColor(atomColor5);
        tv6.setText(atomSymbol6); tv6n.setText(atomCount6); tv6.setTextColor(atomColor6); tv6n.setTextColor(atomColor6);

        // Only the formula image reacts to taps; onClick uses fragmentId and listItemId from the
        // intent read above to choose the pictures.
        ivFormula.setOnClickListener(this);

        sp.getBoolean("TAG_DISABLED_ADS", false);

        // The inflated view is returned unattached; the fragment manager adds it to the container.
        return fragmentDescriptionView;


    }

    /**
     * Clearing listener after detach means onButtonPressed does nothing until the fragment is
     * attached again.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Re-reading the preference here applies a text size changed while this fragment was paused.
     * The offsets match onCreateView: caption one smaller, brutto line one larger.
     */
    @Override
    public void onResume() {
        super.onResume();
        descriptionTextSize = sp.getFloat("saved_descr_text_size", 14);
        tvVitOrMinDescription.setTextSize(descriptionTextSize);
        tvFormula.setTextSize(descriptionTextSize-1);
        tvFormulaBrutto.setTextSize(descriptionTextSize+1);
    }

    /**
     * Implemented by the host activity; onAttach checks for it, and onButtonPressed calls it with
     * a Uri.
     */
    public interface OnFragmentDescriptionInteractionListener {
        void OnFragmentDescriptionInteraction(Uri uri);
    }
}
