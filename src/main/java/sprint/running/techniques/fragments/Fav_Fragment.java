/*
 * Lists the stories saved as favorites. Each time the view is created, it reads every row of the
 * fav table and copies id, title and content into fresh fav objects. That list goes to a
 * FavAdapter wired to the navigation controller. A placeholder text keeps its layout visibility
 * unless at least one favorite was loaded.
 */
package sprint.running.techniques.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;
import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

import sprint.running.techniques.R;
import sprint.running.techniques.adapter.FavAdapter;
import sprint.running.techniques.model.fav;

public class Fav_Fragment extends AndroidFragment{

    private RecyclerView recyclerView;
    private FavAdapter adapter;
    private List<fav> titlesModel;
    View view;
    FragmentNavigationController fragmentNavigationController = null;
    boolean isCat = true;
    private TextView noFav;


    @Nullable
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fav_, container, false);

        noFav = view.findViewById(R.id.noFav);

        isCat=true;
        initView();

        // initView has already run loadData at this point, so titlesModel reflects the database;
        // with zero favorites, noFav is left as the layout defines it.
        if(titlesModel!=null&& !titlesModel.isEmpty()){
            noFav.setVisibility(View.INVISIBLE);
        }

        return view;
    }


    private void initView(){
        recyclerView = view.findViewById(R.id.favTitleRec);
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplication());
        recyclerView.setLayoutManager(layoutManager);
        // A new list is made on each view creation, so reopening the fragment never doubles
        // entries from an earlier load.
        titlesModel = new ArrayList<>();

        loadData();
    }


    private void loadData() {


        // Reads the whole fav table with no ordering clause, so rows come back in whatever order
        // the database returns them.
        List<fav> favList = SQLite.select()
                .from(fav.class)
                .queryList();
        //looping for values
        for (int i = 0; i<favList.size();i++){
            fav item = new fav();

            //set values
            item.setId(favList.get(i).getId());
            item.setTitle(favList.get(i).getTitle());
            item.setContent(favList.get(i).getContent());

            //add values to list
            titlesModel.add(item);
        }

        adapter = new FavAdapter(titlesModel,getActivity(),getNavigationController());
        recyclerView.setAdapter(adapter);
    }
}
