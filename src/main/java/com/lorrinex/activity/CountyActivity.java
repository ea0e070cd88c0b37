/*
 * Lists the areas of the city stored in StagingManager; a tap stores that area and closes with
 * result code 30, the code CityActivity waits for.
 */
package com.lorrinex.activity;

import android.content.Context;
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

public class CountyActivity extends BasicActivity {
	
	private String[] areas;
	
	private ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContent(R.layout.addr_layout);
		setTopTile("请选择");
		setHome(false);
		
		// Keyed by the city name that CityActivity stored just before starting this screen.
		areas = (String[]) StagingManager.getAreaDatasMap().get(StagingManager.getCity()); //确定数据
		// A city with no entry shows one blank row; picking it stores an empty area.
		if(areas == null){ areas = new String[]{""}; }
		
		listView = (ListView) findViewById(R.id.addr_layout_listview);
		listView.setAdapter(new AddrAdapter(getApplicationContext()));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				StagingManager.setArea(areas[position]);
				// Only a tap sets this result; leaving with back sets none, so CityActivity stays
				// open.
				setResult(30);
				finish();
			}
		});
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
			return areas.length;
		}

		@Override
		public Object getItem(int position) {
			return areas[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Rows are inflated only when no recycled view is passed in; a reused row gets its
			// TextView from the tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.addr_layout_item, null);

				holder.text = (TextView) convertView.findViewById(R.id.addr_layout_item_text);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.text.setText(areas[position]);

			return convertView;
		}
	}

	class ViewHolder {
		private TextView text;
	}

}
