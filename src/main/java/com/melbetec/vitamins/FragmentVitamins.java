/*
 * Builds a list of thirteen rows and opens ActivityVitamins for the tapped row. Each row shows an
 * image, a title and description from string resources, and a water or oil drop icon. onCreateView
 * also fills a second drop array for an eleven-entry image list that matches FragmentLikeVitamins.
 * Only the thirteen rows built from listImages reach the adapter. newInstance and onCreate carry a
 * page number through the arguments. The click listener made in the constructor reads context and
 * sp, which are set in onCreateView. The host must implement the nested interface, which onAttach
 * enforces.
 */
package com.melbetec.vitamins;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentVitamins extends Fragment {

    private ArrayList<HashMap<String, Object>> vitaminsList;
    private static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";

    private static final String TITLE = "vitamin_name";
    private static final String DESCRIPTION = "description";
    private static final String ICON = "icon";
    private static final String ICON_DROP = "icon_drop";

    /**
     * Both drop arrays are static, so all instances share them, and each onCreateView rebuilds
     * them from scratch.
     */
    static int[] listImagesDrop;
    static int[] listImagesDropLikeVit;
    private int param;
    int listItemId;
    /**
     * Its thirteen entries set the row count, and row i shows image i, so the title and
     * description arrays need at least thirteen entries in the same order.
     */
    static int[] listImages = { R.mipmap.carrot, R.mipmap.podsolnechnik, R.mipmap.mindal,
            R.mipmap.peanut, R.mipmap.pea, R.mipmap.gretskiy_oreh, R.mipmap.liver,
            R.mipmap.fasol, R.mipmap.liver, R.mipmap.shipovnik, R.mipmap.salmon,
            R.mipmap.soya_oil, R.mipmap.tea};

    /**
     * Holds the same eleven images in the same order as FragmentLikeVitamins.listImages.
     */
    static int[] listImagesLikeVit = {R.mipmap.egg_yolk, R.mipmap.pshenitsa, R.mipmap.eggs, R.mipmap.beef, R.mipmap.milk,
            R.mipmap.watermelon, R.mipmap.flax_oil, R.mipmap.liver, R.mipmap.black_ashberry, R.mipmap.palm_oil,
            R.mipmap.cabbage };

    String [] list_titles;
    String [] list_descriptions;
    AdapterView.OnItemClickListener itemClickListener;
    SharedPreferences sp;
    Context context;
    public static FragmentVitamins newInstance(int pageNumber) {
        FragmentVitamins fragment = new FragmentVitamins();
        Bundle arguments = new Bundle();
        arguments.putInt(ARGUMENT_PAGE_NUMBER, pageNumber);
        fragment.setArguments(arguments);
        return fragment;
    }

    public FragmentVitamins() {
        itemClickListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(context, ActivityVitamins.class);
                i.putExtra("intent_fragment_id", 1);
                // The extras carry fragment id 1 and the row id; for a SimpleAdapter the id equals
                // the position, so row 10 sends 10L.
                i.putExtra("intent_list_item_id", id);
                getActivity().startActivity(i);
                // the ads flag is read but not acted upon
                sp.getBoolean("TAG_DISABLED_ADS", false);

            }
        };

    }



    private OnFragmentVitaminsInteractionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface gets a RuntimeException here.
        if(context instanceof OnFragmentVitaminsInteractionListener){
            listener = (OnFragmentVitaminsInteractionListener) context;
        }else{
            throw new RuntimeException(context.toString()+ " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * This is a no-op after onDetach has set listener to null.
     */
    public void onButtonPressed(Uri uri){
        if(listener != null){
            listener.onFragmentVitaminsInteraction(uri);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // When there are no arguments, param keeps its default of 0.
        if(getArguments() != null){
            param = getArguments().getInt(ARGUMENT_PAGE_NUMBER);
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_vitamins, container, false);
        // The application context serves the adapter, the click Intent and the default
        // preferences.
        context =  getActivity().getApplicationContext();
        sp = PreferenceManager.getDefaultSharedPreferences(context);


        ListView lvMain = view.findViewById(R.id.listViewVitamins);

        list_titles = getActivity().getResources().getStringArray(R.array.array_vitamins_titles);
        list_descriptions = getActivity().getResources().getStringArray(R.array.array_vitamins_description);

        listImagesDrop = new int[listImages.length];

        for(int i = 0; i < listImagesDrop.length; i++){
            // Rows 0, 10, 11 and 12 get oil_drop and rows 1 through 9 get water_drop; for example,
            // row 9 gets water_drop and row 10 gets oil_drop.
            if(i == 0 || i == 10 || i == 11 || i == 12 ){
                listImagesDrop[i] =  R.mipmap.oil_drop;
            }else{
                listImagesDrop[i] =  R.mipmap.water_drop;
            }
        }

        // This array is sized from listImagesLikeVit (eleven entries), not listImages, so its
        // indexes follow the FragmentLikeVitamins order.
        listImagesDropLikeVit = new int[listImagesLikeVit.length];

        for(int i = 0; i < listImagesDropLikeVit.length; i++){
            // This uses the same 6, 7 and 9 oil-drop positions as FragmentLikeVitamins, so the two
            // fragments give the same icon for each of those rows.
            if(i == 6 || i == 7 || i == 9){
                listImagesDropLikeVit[i] =  R.mipmap.oil_drop;
            }else{
                listImagesDropLikeVit[i] =  R.mipmap.water_drop;
            }
        }

        // Each row map holds four keys, and the adapter looks them up through the from array, so
        // renaming a key means changing both places.
        vitaminsList = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < listImages.length; i++) {
            HashMap<String, Object> hm = new HashMap<>();
            hm.put(ICON, listImages[i]);
            hm.put(TITLE, list_titles[i]);
            hm.put(DESCRIPTION, list_descriptions[i]);
            hm.put(ICON_DROP, listImagesDrop[i]);
            vitaminsList.add(hm);
        }

        // ICON goes to ivListImage, TITLE to tvListTitle, DESCRIPTION to tvListDescription and
        // ICON_DROP to ivDrop; the Integer values are bound as image resource ids.
        SimpleAdapter adapter = new SimpleAdapter(
                context,
                vitaminsList, R.layout.list_item,
                new String[]{ICON, TITLE, DESCRIPTION, ICON_DROP},
                new int[]{R.id.ivListImage, R.id.tvListTitle, R.id.tvListDescription, R.id.ivDrop});

        // Assign to ListView
        lvMain.setAdapter(adapter);
        lvMain.setOnItemClickListener(itemClickListener);
        lvMain.setVerticalScrollBarEnabled(false);

        return view;
    }


    @Override
    public void onDetach(){
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume(){
        super.onResume();
    }


    /**
     * Hosts implement this to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentVitaminsInteractionListener{
        void onFragmentVitaminsInteraction(Uri uri);
    }

}
