/*
 * Lists the cities of the province stored in StagingManager; a tap stores the chosen city and
 * clears the area. The type extra and whether the city has area data decide if it returns at once
 * or first opens CountyActivity, and either way it reports result code 20 to its caller.
 */
package com.lorrinex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;

public class CityActivity extends BasicActivity {

	/**
	 * Kept so the tap handler can read the type extra.
	 */
	private Intent cityIntent;
	
	private String[] cities;      //数据
	private ListView listView;    //列表

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.addr_layout);
		setTopTile("请选择");
		setHome(false);
		
		cityIntent = getIntent();
		
		cities = (String[]) StagingManager.getCitisDatasMap().get(StagingManager.getProvice()); //确定数据
		// A province with no entry shows one blank row, so tapping it stores an empty city.
		if(cities == null){ cities = new String[]{""}; }

		listView = (ListView) findViewById(R.id.addr_layout_listview);
		listView.setAdapter(new AddrAdapter(getApplicationContext()));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				StagingManager.setCity(cities[position]);
				StagingManager.setArea("");
				if(StagingManager.getAreaDatasMap().containsKey(cities[position])){
					// The default type 3 goes on to the county list and type 2 stops at city
					// level; any other value with area data does nothing and leaves the screen
					// open.
					switch (cityIntent.getIntExtra("type", 3)) {
					case 2:
						setResult(20);
						finish();
						break;
					case 3:
						Intent intent = new Intent(getApplicationContext(), CountyActivity.class);
						// Request 30; onActivityResult turns result 30 into 20, so the caller sees
						// one code however deep the choice went.
						startActivityForResult(intent, 30);
						break;
					}
				}else{
					setResult(20);
					finish();
				}
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(30 == resultCode){
			setResult(20);
			finish();
		}
		
	}


	

	/**
	 * ListView Adapter
	 */
	private class AddrAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public AddrAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return cities.length;
		}

		@Override
		public Object getItem(int position) {
			return cities[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A recycled row keeps its TextView in the tag, so only new rows are inflated.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.addr_layout_item, null);

				holder.text = (TextView) convertView.findViewById(R.id.addr_layout_item_text);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.text.setText(cities[position]);

			return convertView;
		}
	}

	class ViewHolder {
		private TextView text;
	}

}
