/*
 * Lets the user pick a weather city from a three-column grid of five fixed hot cities or from
 * search results in a second list. isToolbarEnabled returns true, so setupToolbar puts a search
 * bar into the toolbar. It wires the back button, the keyboard action and the confirm button, and
 * attaches a shake animation to the search field. searchCity reads that field. Blank input gets a
 * toast; otherwise the result list is shown with a loading view and WeatherCityLoader runs on the
 * main dispatcher in the scope obtained for this activity.
 */
package com.free.easy.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.free.easy.R;
import com.free.easy.adapter.WeatherCityAdapter;
import com.free.easy.adapter.WeatherHotCityAdapter;
import com.free.easy.bean.WeatherHotCityBean;
import com.free.easy.widget.ClearEditText;

import companion.SharedCompanion;
import decoration.SpaceItemDecoration;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import listener.ItemClickDispatcher;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class WeatherCityActivity extends ToolBarActivity {
    public static final SharedCompanion Companion = new SharedCompanion(6, 0);
    /**
     * Kept as a field because searchCity sets its loading view again on each search.
     */
    public final WeatherCityAdapter cityAdapter = new WeatherCityAdapter();
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public final boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public final void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        getLayoutInflater().inflate(R.layout.toobar_search_layout, toolbar);
        ((ImageView) findCachedViewById(R.id.img_return)).setOnClickListener(new WeatherCityClickListener(this, 0));
        ((ClearEditText) findCachedViewById(R.id.edit_search)).setOnEditorActionListener(new WeatherCityEditorActionListener(this));
        ((ImageView) findCachedViewById(R.id.img_ok)).setOnClickListener(new WeatherCityClickListener(this, 1));
        View editSearch = (ClearEditText) findCachedViewById(R.id.edit_search);
        // Short horizontal shake on the search field
        Animation animation = new TranslateAnimation(0.0F, 10.0F, 0.0F, 0.0F);
        animation.setInterpolator(new CycleInterpolator(5));
        animation.setDuration(1000L);
        // setAnimation attaches the animation instead of starting it now, and it plays when the
        // view is next drawn.
        editSearch.setAnimation(animation);
    }

    public final View findCachedViewById(int id) {
        LinkedHashMap<Integer, View> linkedHashMap = this.viewCache;
        View view = linkedHashMap.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                linkedHashMap.put(Integer.valueOf(id), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }

    public final void searchCity() {
        boolean empty;
        Editable text = ((ClearEditText) findCachedViewById(R.id.edit_search)).getText();
        // Null text or text of only whitespace, such as "   ", counts as empty.
        if (text != null && !StringsKt.isBlank(text)) {
            empty = false;
        } else {
            empty = true;
        }
        if (empty) {
            // Blank input stops here, so the result list and loader are untouched.
            AppUtils.showToast(getResources().getString(R.string.search_no_empty));
            return;
        }
        ((RecyclerView) findCachedViewById(R.id.recyclerView)).setVisibility(View.VISIBLE);
        this.cityAdapter.setEmptyView(R.layout.view_loading, (RecyclerView) findCachedViewById(R.id.recyclerView));
        LifecycleCoroutineScope scope = AppUtils.getLifecycleScope(this);
        // Runs WeatherCityLoader.load with the coroutine scope and continuation supplied by launch
        // on the main dispatcher.
        AppUtils.launch(scope, Dispatchers.getMain(), (s, c) -> new WeatherCityLoader(this).load((CoroutineScope) s, (Continuation) c), 2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_weather_city);
        // Three columns, so the five hot cities fill one full row and two cells of a second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        ((RecyclerView) findCachedViewById(R.id.recyclerViewHot)).setLayoutManager(gridLayoutManager);
        // The spacing between grid cells is 10 dp converted to pixels, with includeEdge switched
        // on.
        SpaceItemDecoration spacingDecoration = new SpaceItemDecoration(AppUtils.dpToPx(this, 10.0f));
        spacingDecoration.includeEdge = true;
        ((RecyclerView) findCachedViewById(R.id.recyclerViewHot)).addItemDecoration(spacingDecoration);
        WeatherHotCityAdapter weatherHotCityAdapter = new WeatherHotCityAdapter();
        ((RecyclerView) findCachedViewById(R.id.recyclerViewHot)).setAdapter(weatherHotCityAdapter);
        ArrayList arrayList = new ArrayList();
        // Each bean pairs a city id, given as a string, with its shown name.
        arrayList.add(new WeatherHotCityBean("2", "北京"));
        arrayList.add(new WeatherHotCityBean("24", "天津"));
        arrayList.add(new WeatherHotCityBean("1185", "杭州"));
        arrayList.add(new WeatherHotCityBean("94", "沈阳"));
        arrayList.add(new WeatherHotCityBean("1909", "太原"));
        weatherHotCityAdapter.setNewData(arrayList);
        weatherHotCityAdapter.setOnItemClickListener(new ListItemClickListener(weatherHotCityAdapter, this, 3));
        ((RecyclerView) findCachedViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findCachedViewById(R.id.recyclerView)).setAdapter(this.cityAdapter);
        // Row clicks on search results go to an ItemClickDispatcher built with this activity.
        this.cityAdapter.setOnItemClickListener(new ItemClickDispatcher(5, this));
    }
}
