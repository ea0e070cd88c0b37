/*
 * Shows the provinces from the saved area data and starts the city step when one is tapped.
 * onCreate reads that data once and converts the city lists and district models into name arrays,
 * keeping the stored map keys, then hands both maps to StagingManager for the later steps. A tap
 * stores the province and clears city and area before starting CityActivity. Only result code 20
 * from that step closes this screen.
 */
package com.lorrinex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;
import com.lorrinex.staging.biz.account.AreaDataLoader;
import com.lorrinex.staging.proto.model.DistrictDataModel;
import com.lorrinex.staging.proto.model.ProvinceDataPersistModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 省份选择：省、市、区的数据取自本机保存的地区数据（AreaDataLoader），选中省后由
 * CityActivity（及 CountyActivity）接着选；选完返回 10，所选地址在 StagingManager 中。
 * "type" 原样交给 CityActivity：2 选到市为止，3 选到区。
 */
public class ProvinceActivity extends BasicActivity {

	/**
	 * Kept as a field because the click listener indexes it by list position; the adapter shows
	 * the same array.
	 */
	private String[] provinces;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.addr_layout);
		setTopTile("请选择");
		setHome(false);

		ProvinceDataPersistModel data = AreaDataLoader.readAreaData();
		// Missing data or a missing province list gives an empty array, so the screen still opens,
		// with an empty list and a notice.
		List<String> provinceList = data == null || data.getProvinceList() == null
				? new ArrayList<String>() : data.getProvinceList();
		provinces = provinceList.toArray(new String[provinceList.size()]);
		Map<String, String[]> cities = new HashMap<String, String[]>();
		Map<String, String[]> areas = new HashMap<String, String[]>();
		if (data != null && data.getCityMap() != null) {
			for (Map.Entry<String, List<String>> entry : data.getCityMap().entrySet()) {
				// Each city list becomes an array under the same key it had in the stored map.
				cities.put(entry.getKey(), entry.getValue().toArray(new String[entry.getValue().size()]));
			}
		}
		if (data != null && data.getDistrictMap() != null) {
			for (Map.Entry<String, List<DistrictDataModel>> entry : data.getDistrictMap().entrySet()) {
				String[] names = new String[entry.getValue().size()];
				for (int i = 0; i < names.length; i++) {
					// Only each district's address text is kept; the rest of DistrictDataModel is
					// dropped here.
					names[i] = entry.getValue().get(i).getAddress();
				}
				areas.put(entry.getKey(), names);
			}
		}
		// Both maps are passed on every creation, even when empty, so the later steps read what
		// this load produced.
		StagingManager.setCitisDatasMap(cities);
		StagingManager.setAreaDatasMap(areas);
		if (provinces.length == 0) {
			notice("暂无地区数据");
		}

		ListView listView = (ListView) findViewById(R.id.addr_layout_listview);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.addr_layout_item, R.id.addr_layout_item_text, provinces));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				StagingManager.setProvice(provinces[position]);
				// Clearing city and area keeps a choice made under an earlier province from
				// pairing with the new one.
				StagingManager.setCity("");
				StagingManager.setArea("");
				Intent intent = new Intent(getApplicationContext(), CityActivity.class);
				// When the caller gave no "type", 3 is forwarded.
				intent.putExtra("type", getIntent().getIntExtra("type", 3));
				startActivityForResult(intent, 20);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// CityActivity finishes with 20 once a city (and area) is chosen.
		if (resultCode == 20) {
			// Any other result, including Back from the city screen, leaves this list open for
			// another pick.
			setResult(10);
			finish();
		}
	}
}
