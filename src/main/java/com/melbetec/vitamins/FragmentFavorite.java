/*
 * Shows one list of the items the user has marked as favourites in four categories. The marks are
 * booleans in the default shared preferences, keyed by a prefix for each category plus the item's
 * index. onResume collects the marked indices of each category, turns them into row maps and
 * appends the four lists in a fixed order: vitamins, vitamin-like substances, macroelements, then
 * microelements. A row click reads the preferences again, rebuilds that order and uses running
 * totals to find the clicked row's category, then opens that category's activity with the item's
 * own index. onCreateView must run before onResume, the click handler or clearFavorite, since it
 * sets up the preferences, editor and string arrays they use.
 */
package com.melbetec.vitamins;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentFavorite extends Fragment {

    /**
     * Key under which newInstance stores the page number and onCreate reads it back.
     */
    private static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";

    private int param;
    /**
     * Host activity, set in onAttach and cleared in onDetach; onButtonPressed forwards to it only
     * while it is set.
     */
    private OnFragmentFavoriteInteractionListener listener;
    /**
     * Map keys shared by every row map and by the SimpleAdapter's from array; the adapter binds
     * each key to the view at the same position in its to array.
     */
    private static final String TITLE = "vitamin_name";
    private static final String DESCRIPTION = "description";
    private static final String ICON = "icon";
    private static final String ICON_DROP = "icon_drop";

    ListView lvFavorite;

    /**
     * Each category's title and description arrays are read from resources in onCreateView and are
     * index-aligned: the item at index j has title [j] and description [j], and j is also the
     * number in its favourite preference key.
     */
    String[] list_titles_vitamins;
    String[] list_descriptions_vitamins;

    String[] list_titles_like_vitamins;
    String[] list_descriptions_like_vitamins;

    String[] list_titles_macroelements;
    String[] list_descriptions_macroelements;

    String[] list_titles_microelements;
    String[] list_descriptions_microelements;


    Context context;
    SharedPreferences sp;
    SharedPreferences.Editor ed;
    AlertDialog.Builder ad;

    /**
     * Scratch copies of each category's marks, indexed like the titles; the loops fill them up to
     * the title array's length, so a title array must not be longer than the size given here (13,
     * 11, 7, 16).
     */
    boolean[] arrayVitamins = new boolean[13];
    boolean[] arrayLikeVitamins = new boolean[11];
    boolean[] arrayMacroelements = new boolean[7];
    boolean[] arrayMicroelements = new boolean[16];

    TextView tvFavorite;
    /**
     * Marked vitamin indices; the click handler appends the other three categories to this same
     * list, so there it ends up holding every marked index in display order.
     */
    ArrayList<Integer> alFavorite;

    /**
     * Holds the marked vitamin indices, so its length is the vitamin row count, which the click
     * handler uses as the first category boundary.
     */
    Integer[] favoriteVitamins;

    ArrayList<Integer> alFavoriteLikeVitamins;
    /**
     * In onResume these arrays hold only their own category's indices, but the click handler
     * overwrites them with growing prefixes of the combined list, so after a click their lengths
     * are running totals rather than category sizes.
     */
    Integer[] favoriteLikeVitamins;

    ArrayList<Integer> alFavoriteMacroelements;
    Integer[] favoriteMacroelements;

    ArrayList<Integer> alFavoriteMicroelements;
    Integer[] favoriteMicroelements;

    /**
     * Combined marked indices of all four categories in display order, built by the click handler;
     * entry p is the index, within its own category, of the item shown at row p.
     */
    Integer[] favorite;

    /**
     * Row maps per category, built in onResume; the other three are appended to favoriteList,
     * which then becomes the adapter's data and the list the clear action checks.
     */
    private ArrayList<HashMap<String, Object>> favoriteList;
    private ArrayList<HashMap<String, Object>> favoriteList2;
    private ArrayList<HashMap<String, Object>> favoriteList3;
    private ArrayList<HashMap<String, Object>> favoriteList4;

    /**
     * Click handler shared by every row. Instead of reading the clicked row's map, it rebuilds the
     * ordered indices from preferences, so it relies on the marks being unchanged since onResume
     * built the rows.
     */
    AdapterView.OnItemClickListener itemClickListenerSum = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Витамины
            alFavorite = new ArrayList<>();

            // Index j counts as marked when the preference "favorite_" + j is true; a missing key
            // counts as unmarked.
            for (int j = 0; j < list_titles_vitamins.length; j++) {
                arrayVitamins[j] = sp.getBoolean("favorite_" + j, false);

                if (arrayVitamins[j]) {
                    alFavorite.add(j);
                }
            }

            // Витаминоподобные вещества
            alFavoriteLikeVitamins = new ArrayList<>();

            for (int j = 0; j < list_titles_like_vitamins.length; j++) {
                arrayLikeVitamins[j] = sp.getBoolean("favorite_like_vitamins_" + j, false);

                if (arrayLikeVitamins[j]) {
                    alFavoriteLikeVitamins.add(j);
                }
            }

            // Макроэлементы
            alFavoriteMacroelements = new ArrayList<>();

            for (int j = 0; j < list_titles_macroelements.length; j++) {
                arrayMacroelements[j] = sp.getBoolean("favorite_macroelements_" + j, false);

                if (arrayMacroelements[j]) {
                    alFavoriteMacroelements.add(j);
                }
            }

            // Микроэлементы
            alFavoriteMicroelements = new ArrayList<>();

            for (int j = 0; j < list_titles_microelements.length; j++) {
                arrayMicroelements[j] = sp.getBoolean("favorite_microelements_" + j, false);

                if (arrayMicroelements[j]) {
                    alFavoriteMicroelements.add(j);
                }
            }

            // Обычные витамины
            favoriteVitamins = new Integer[alFavorite.size()];
            // toArray fills the presized array and returns it.
            favoriteVitamins = alFavorite.toArray(favoriteVitamins);

            // Витаминоподобные вещества
            alFavorite.addAll(alFavoriteLikeVitamins);

            // The like-vitamin indices were appended just above, so this array's length is the
            // vitamin count plus the like-vitamin count.
            favoriteLikeVitamins = new Integer[alFavorite.size()];
            favoriteLikeVitamins = alFavorite.toArray(favoriteLikeVitamins);

            // Макроэлементы
            alFavorite.addAll(alFavoriteMacroelements);

            favoriteMacroelements = new Integer[alFavorite.size()];
            favoriteMacroelements = alFavorite.toArray(favoriteMacroelements);

            // Микроэлементы
            alFavorite.addAll(alFavoriteMicroelements);

            favoriteMicroelements = new Integer[alFavorite.size()];
            favoriteMicroelements = alFavorite.toArray(favoriteMicroelements);

            favorite = new Integer[alFavorite.size()];
            favorite = alFavorite.toArray(favorite);

            // SimpleAdapter uses the row position as the item id. Example: marks on vitamins 3 and
            // 7, like-vitamin 0 and macroelements 1 and 4 give favorite = [3, 7, 0, 1, 4] and
            // boundaries 2, 3, 5, 5. Clicking id 3 fails the first two tests, passes 3 >= 3 and 3
            // < 5, and opens the macroelement activity with item id favorite[3] = 1.
            if (id < favoriteVitamins.length){
                // Открываем новый экран в активити витаминов
                Intent intent = new Intent(context,
                        ActivityVitamins.class);
                // Параметры для активити - номер флагмента, и id элемента списка
                intent.putExtra("intent_fragment_id", 1);
                // Passes the item's index within its category, not the row position, widened to
                // long.
                intent.putExtra("intent_list_item_id", (long) favorite[(int) id]);

                getActivity().startActivity(intent);

                sp.getBoolean("TAG_DISABLED_ADS", false);

            } else if (id >= favoriteVitamins.length && id < favoriteLikeVitamins.length){
                // Открываем новый экран в активити витаминоподобных веществ
                Intent intent = new Intent(context,
                        ActivityLikeVitamins.class);
                // Параметры для активити - номер флагмента, и id элемента списка
                intent.putExtra("intent_fragment_id", 2);
                intent.putExtra("intent_list_item_id", (long) favorite[(int) id]);

                getActivity().startActivity(intent);

                sp.getBoolean("TAG_DISABLED_ADS", false);

            } else if (id >= favoriteLikeVitamins.length && id < favoriteMacroelements.length){
                // Открываем новый экран в активити макроэлементов
                Intent intent = new Intent(context,
                        ActivityMacroelements.class);
                // Параметры для активити - номер флагмента, и id элемента списка
                intent.putExtra("intent_fragment_id", 3);
                intent.putExtra("intent_list_item_id", (long) favorite[(int) id]);

                getActivity().startActivity(intent);

                sp.getBoolean("TAG_DISABLED_ADS", false);

            } else if (id >= favoriteMacroelements.length && id < favoriteMicroelements.length){
                // Открываем новый экран в активити микроэлементов
                Intent intent = new Intent(context,
                        ActivityMicroelements.class);
                // Параметры для активити - номер флагмента, и id элемента списка
                intent.putExtra("intent_fragment_id", 4);
                // An id at or past the last running total matches none of the four branches, and
                // nothing opens.
                intent.putExtra("intent_list_item_id", (long) favorite[(int) id]);

                getActivity().startActivity(intent);

                sp.getBoolean("TAG_DISABLED_ADS", false);
            }
        }
    };

    /**
     * Stores the page number in the arguments bundle, so it is kept when the system re-creates the
     * fragment and is read back in onCreate.
     */
    public static FragmentFavorite newInstance(int pageNumber) {
        FragmentFavorite fragment = new FragmentFavorite();
        Bundle arguments = new Bundle();
        arguments.putInt(ARGUMENT_PAGE_NUMBER, pageNumber);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Sets every index of all four categories to false, committing after each key so each write is
     * stored before the next. It then empties favoriteList, gives the list a new adapter over it,
     * shows the empty-state text instead of the list and shows a toast. It needs onCreateView and
     * onResume to have run first, as it uses the editor, titles, views and favoriteList.
     */
    public void clearFavorite(){

        // Сбрасываем все отметки избранного
        for (int i = 0; i < list_titles_vitamins.length; i++) {
            ed.putBoolean("favorite_" + i, false);
            ed.commit();
        }

        for (int i = 0; i < list_titles_like_vitamins.length; i++) {
            ed.putBoolean("favorite_like_vitamins_" + i, false);
            ed.commit();
        }

        for (int i = 0; i < list_titles_macroelements.length; i++) {
            ed.putBoolean("favorite_macroelements_" + i, false);
            ed.commit();
        }

        for (int i = 0; i < list_titles_microelements.length; i++) {
            ed.putBoolean("favorite_microelements_" + i, false);
            ed.commit();
        }

        // Очищаем список
        favoriteList.clear();

        // Обновляем список

        SimpleAdapter adapter = new SimpleAdapter(context, favoriteList,
                R.layout.list_item, new String[]{ICON, TITLE, DESCRIPTION, ICON_DROP},
                new int[]{R.id.ivListImage, R.id.tvListTitle, R.id.tvListDescription, R.id.ivDrop});

        // A new adapter over the emptied list makes the ListView redraw with no rows.
        lvFavorite.setAdapter(adapter);


        lvFavorite.setVisibility(View.GONE);
        tvFavorite.setVisibility(View.VISIBLE);

        Toast.makeText(context,
                R.string.favorite_clear, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener interface; any other context fails at attach time
        // with a RuntimeException.
        if (context instanceof OnFragmentFavoriteInteractionListener) {
            listener = (OnFragmentFavoriteInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");

        }
    }

    public void onButtonPressed(Uri uri) {
        if (listener != null) {
            listener.onFragmentFavoriteInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is built directly instead of through
        // newInstance, param keeps its default of 0.
        if (getArguments() != null) {
            param = getArguments().getInt(ARGUMENT_PAGE_NUMBER);
        }

        // Needed so the system calls onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main1, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);

        // The application context serves the preferences, toasts, intents and adapters, while the
        // dialog builder below is given the activity itself.
        context =  getActivity().getApplicationContext();
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        ed = sp.edit();

        // находим список
        lvFavorite = view.findViewById(R.id.lvFavorite);

        // Обычные витамины
        list_titles_vitamins = getActivity().getResources().getStringArray(R.array.array_vitamins_titles);
        list_descriptions_vitamins = getActivity().getResources().getStringArray(R.array.array_vitamins_description);

        // Витаминоподобные вещества
        list_titles_like_vitamins = getActivity().getResources().getStringArray(R.array.array_like_vitamins_titles);
        list_descriptions_like_vitamins = getActivity().getResources().getStringArray(R.array.array_like_vitamins_description);

        // Макроэлементы
        list_titles_macroelements = getActivity().getResources().getStringArray(R.array.array_macroelements_titles);
        list_descriptions_macroelements = getActivity().getResources().getStringArray(R.array.array_macroelements_descriptions);

        // Микроэлементы
        list_titles_microelements = getActivity().getResources().getStringArray(R.array.array_microelements_titles);
        list_descriptions_microelements = getActivity().getResources().getStringArray(R.array.array_microelements_descriptions);

        tvFavorite = view.findViewById(R.id.tvFavorite);

        // The builder is kept and shown again each time the clear action is chosen; the positive
        // button calls clearFavorite, and the negative button only closes the dialog.
        ad = new AlertDialog.Builder(getActivity());
        ad.setMessage("Очистить избранное?");
        ad.setPositiveButton("Да",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        clearFavorite();
                    }
                });
        ad.setNegativeButton("Отмена",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so onButtonPressed does nothing after detach.
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_clear) {

            // The confirmation appears only when there is something to clear; favoriteList is
            // built in onResume, so this depends on onResume having run.
            if (favoriteList.size() != 0) {

                ad.show();
            }
        }

        // Returns true for every item, so this fragment reports any menu selection as handled.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        // Rebuilds the whole list on every resume, so marks changed on another screen show up on
        // return.
        super.onResume();

        // Готовим данные по витаминам для списка
        alFavorite = new ArrayList<>();

        // Example: with favorite_3 and favorite_7 true, alFavorite becomes [3, 7], and the first
        // two rows get the titles, descriptions and images at index 3 and 7.
        for (int j = 0; j < list_titles_vitamins.length; j++) {
            arrayVitamins[j] = sp.getBoolean("favorite_" + j, false);

            if (arrayVitamins[j]) {
                alFavorite.add(j);
            }
        }

        favoriteVitamins = new Integer[alFavorite.size()];
        favoriteVitamins = alFavorite.toArray(favoriteVitamins);

        int [] icons = new int[alFavorite.size()];
        int [] iconsDrop = new int[alFavorite.size()];
        String [] titles = new String[alFavorite.size()];
        String [] descriptions= new String[alFavorite.size()];

        for (int j = 0; j <favoriteVitamins.length; j++){
            titles[j] = list_titles_vitamins[favoriteVitamins[j]];
            descriptions[j] = list_descriptions_vitamins[favoriteVitamins[j]];
            // The image arrays in the category fragments are indexed by the same item index as the
            // titles.
            icons[j] = FragmentVitamins.listImages[favoriteVitamins[j]];
            iconsDrop[j] = FragmentVitamins.listImagesDrop[favoriteVitamins[j]];
        }

        // favoriteList is replaced rather than cleared, so the adapter set on the previous resume
        // keeps the old list until the new adapter is set below.
        favoriteList = new ArrayList<>();
        // Упаковываем данные в понятную для адаптера структуру
        for (int k = 0; k < favoriteVitamins.length; k++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put(ICON, icons[k]);
            map.put(TITLE, titles[k]);
            map.put(DESCRIPTION, descriptions[k]);
            map.put(ICON_DROP, iconsDrop[k]);
            favoriteList.add(map);
        }

        // Витаминоподобные вещества
        alFavoriteLikeVitamins = new ArrayList<>();

        for (int j = 0; j < list_titles_like_vitamins.length; j++) {
            arrayLikeVitamins[j] = sp.getBoolean("favorite_like_vitamins_" + j, false);

            if (arrayLikeVitamins[j]) {
                alFavoriteLikeVitamins.add(j);
            }
        }

        favoriteLikeVitamins = new Integer[alFavoriteLikeVitamins.size()];
        favoriteLikeVitamins = alFavoriteLikeVitamins.toArray(favoriteLikeVitamins);

        int [] icons2 = new int[alFavoriteLikeVitamins.size()];
        int [] iconsDrop2 = new int[alFavoriteLikeVitamins.size()];
        String [] titles2 = new String[alFavoriteLikeVitamins.size()];
        String [] descriptions2 = new String[alFavoriteLikeVitamins.size()];

        for (int j = 0; j <favoriteLikeVitamins.length; j++){
            icons2[j] = FragmentLikeVitamins.listImages[favoriteLikeVitamins[j]];
            // The drop icon for this category comes from an array in FragmentVitamins, not
            // FragmentLikeVitamins.
            iconsDrop2[j] = FragmentVitamins.listImagesDropLikeVit[favoriteLikeVitamins[j]];
            titles2[j] = list_titles_like_vitamins[favoriteLikeVitamins[j]];
            descriptions2[j] = list_descriptions_like_vitamins[favoriteLikeVitamins[j]];
        }

        favoriteList2 = new ArrayList<>();
        // Упаковываем данные в понятную для адаптера структуру
        for (int k = 0; k < favoriteLikeVitamins.length; k++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put(ICON, icons2[k]);
            map.put(TITLE, titles2[k]);
            map.put(DESCRIPTION, descriptions2[k]);
            map.put(ICON_DROP, iconsDrop2[k]);
            favoriteList2.add(map);
        }

        // Макроэлементы
        alFavoriteMacroelements = new ArrayList<>();

        for (int j = 0; j < list_titles_macroelements.length; j++) {
            arrayMacroelements[j] = sp.getBoolean("favorite_macroelements_" + j, false);

            if (arrayMacroelements[j]) {
                alFavoriteMacroelements.add(j);
            }
        }

        favoriteMacroelements = new Integer[alFavoriteMacroelements.size()];
        favoriteMacroelements = alFavoriteMacroelements.toArray(favoriteMacroelements);

        int [] icons3 = new int[alFavoriteMacroelements.size()];
        String [] titles3 = new String[alFavoriteMacroelements.size()];
        String [] descriptions3 = new String[alFavoriteMacroelements.size()];

        for (int j = 0; j <favoriteMacroelements.length; j++){
            icons3[j] = FragmentMacroelements.listImages[favoriteMacroelements[j]];
            titles3[j] = list_titles_macroelements[favoriteMacroelements[j]];
            descriptions3[j] = list_descriptions_macroelements[favoriteMacroelements[j]];
        }

        favoriteList3 = new ArrayList<>();
        // Упаковываем данные в понятную для адаптера структуру
        for (int k = 0; k < favoriteMacroelements.length; k++) {
            // Macroelement and microelement rows carry no ICON_DROP entry, unlike the first two
            // categories.
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put(ICON, icons3[k]);
            map.put(TITLE, titles3[k]);
            map.put(DESCRIPTION, descriptions3[k]);
            favoriteList3.add(map);
        }

        // Микроэлементы
        alFavoriteMicroelements = new ArrayList<>();

        for (int j = 0; j < list_titles_microelements.length; j++) {
            arrayMicroelements[j] = sp.getBoolean("favorite_microelements_" + j, false);

            if (arrayMicroelements[j]) {
                alFavoriteMicroelements.add(j);
            }
        }

        favoriteMicroelements = new Integer[alFavoriteMicroelements.size()];
        favoriteMicroelements = alFavoriteMicroelements.toArray(favoriteMicroelements);

        int [] icons4 = new int[alFavoriteMicroelements.size()];
        String [] titles4 = new String[alFavoriteMicroelements.size()];
        String [] descriptions4 = new String[alFavoriteMicroelements.size()];

        for (int j = 0; j <favoriteMicroelements.length; j++){
            icons4[j] = FragmentMicroelements.listImages[favoriteMicroelements[j]];
            titles4[j] = list_titles_microelements[favoriteMicroelements[j]];
            descriptions4[j] = list_descriptions_microelements[favoriteMicroelements[j]];
        }

        favoriteList4 = new ArrayList<>();
        // Упаковываем данные в понятную для адаптера структуру
        for (int k = 0; k < favoriteMicroelements.length; k++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put(ICON, icons4[k]);
            map.put(TITLE, titles4[k]);
            map.put(DESCRIPTION, descriptions4[k]);
            favoriteList4.add(map);
        }

        // Объединяем все 4 списка в один

        favoriteList.addAll(favoriteList2);
        // The appends keep the category order that the click handler's running totals assume;
        // changing the order here needs the same change there.
        favoriteList.addAll(favoriteList3);
        favoriteList.addAll(favoriteList4);

        SimpleAdapter adapter = new SimpleAdapter(context, favoriteList,
                R.layout.list_item, new String[]{ICON, TITLE, DESCRIPTION, ICON_DROP},
                new int[]{R.id.ivListImage, R.id.tvListTitle, R.id.tvListDescription, R.id.ivDrop});

        lvFavorite.setAdapter(adapter);
        // The click listener is set again on each resume together with the new adapter.
        lvFavorite.setOnItemClickListener(itemClickListenerSum);
        lvFavorite.setVerticalScrollBarEnabled(true);

        // An empty combined list hides the ListView and shows the empty-state text instead.
        if (!favoriteList.isEmpty()) {

            lvFavorite.setVisibility(View.VISIBLE);
            tvFavorite.setVisibility(View.GONE);
        } else {
            lvFavorite.setVisibility(View.GONE);
            tvFavorite.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback the host activity must implement; onAttach enforces it.
     */
    public interface OnFragmentFavoriteInteractionListener {
        void onFragmentFavoriteInteraction(Uri uri);
    }
}
