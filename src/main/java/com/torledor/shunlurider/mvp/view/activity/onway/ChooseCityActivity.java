/*
 * Lets the user pick a city: the current city name comes in as an extra, and the list is read from
 * the assets file cities.json with Gson. Tapping a list row or the current-city line goes through
 * choose, which returns a CityModel holding only the city name under CURR_CITY_KEY with RESULT_OK
 * and then closes. The cities field is filled once in initView, and the current-city click handler
 * searches that same list.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.poisearch.util.CityModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torledor.go.common.adapter.GoAdapter;
import com.torledor.go.common.adapter.GoViewHolder;
import com.torledor.go.common.mvp.view.act.BaseActivity;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市：当前城市和 assets/cities.json 的城市列表。选中的城市以 CityModel 放在
 * "curr_city_key" 下返回 RESULT_OK；进来时同一个 key 带的是当前城市名。
 */
public class ChooseCityActivity extends BaseActivity {

    public static final String CURR_CITY_KEY = "curr_city_key";

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tv_current_city)
    TextView tvCurrentCity;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;

    private String currCity;
    private List<City> cities = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_city;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // May be null or empty when the caller sends no name; the label then shows 未知 and a tap on
        // it is ignored.
        currCity = getIntent().getStringExtra(CURR_CITY_KEY);
        tvCurrentCity.setText(String.format("当前城市：%s", TextUtils.isEmpty(currCity) ? "未知" : currCity));
        // Replaces the field's initial empty list; readCities never returns null, so the adapter
        // and the lookup in onViewClicked can iterate it safely.
        cities = readCities();
        GoAdapter<City> adapter = new GoAdapter<City>(this, cities, R.layout.item_city) {
            @Override
            public void convert(GoViewHolder holder, City item, int position) {
                holder.setText(R.id.tv_name, item.city)
                        .setText(R.id.tv_province, item.province);
            }
        };
        // The listener hands over the item untyped, so it is cast back to the City rows this
        // adapter holds.
        adapter.setOnItemClickListener((view, item, position) -> choose((City) item));
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        rvCity.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(v -> finish());
    }

    /**
     * 点当前城市：列表里有就用列表的，没有就只带城市名
     */
    @OnClick(R.id.tv_current_city)
    public void onViewClicked(View view) {
        // With no known current city there is nothing to return, so the screen stays open.
        if (TextUtils.isEmpty(currCity)) {
            return;
        }
        for (City city : cities) {
            // Exact, case-sensitive match on the name, so "杭州" matches only an entry whose city is
            // exactly "杭州"; the first match wins.
            if (city.city.equals(currCity)) {
                choose(city);
                return;
            }
        }
        // No list entry matched, so a bare City is built with a null province.
        City city = new City();
        city.city = currCity;
        choose(city);
    }

    private void choose(City city) {
        Intent data = new Intent();
        // Only the name goes into the result, so the province of a matched entry is never
        // returned.
        data.putExtra(CURR_CITY_KEY, new CityModel(city.city));
        setResult(RESULT_OK, data);
        finish();
    }

    private List<City> readCities() {
        // The try-with-resources closes the asset stream whether parsing succeeds or not.
        try (Reader reader = new InputStreamReader(getAssets().open("cities.json"), StandardCharsets.UTF_8)) {
            List<City> list = new Gson().fromJson(reader, new TypeToken<List<City>>() {
            }.getType());
            // Gson returns null for an empty file, which becomes an empty list.
            return list == null ? new ArrayList<>() : list;
        } catch (IOException e) {
            // A missing or unreadable asset leaves the list empty after a toast; bad JSON is not
            // caught here.
            toast("城市列表读取失败");
            return new ArrayList<>();
        }
    }

    /**
     * cities.json 的一项
     */
    static class City {
        String city;
        String province;
    }
}
