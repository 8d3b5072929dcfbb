/*
 * Stand-in for the AMap poisearch demo module's ISearchModule (not served): the contract of a
 * place-search panel; only the parent's callbacks are used by the app.
 */
package com.amap.poisearch.searchmodule;

import com.amap.api.services.core.PoiItem;

public interface ISearchModule {

    interface IDelegate {

        /** What the search panel tells the screen that hosts it. */
        interface IParentDelegate {
            void onCancel();

            void onSelPoiItem(PoiItem poiItem);

            void onSetFavHomePoi();

            void onSetFavCompPoi();

            void onChooseFavHomePoi(PoiItem poiItem);

            void onChooseFavCompPoi(PoiItem poiItem);

            void onChangeCityName();
        }
    }
}
