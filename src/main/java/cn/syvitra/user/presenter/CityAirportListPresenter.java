/*
 * Callbacks for a city's airport list: CityAirportInfo entries on success, a message on failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.CityAirportInfo;

import java.util.List;

public interface CityAirportListPresenter extends BasePresenter {
    void onCityAirportListRequestSuccess(List<CityAirportInfo> result);

    void onCityAirportListRequestFailure(String message);
}
