/*
 * Animates gold coins dropping through the view: each onDraw steps every coin through a fall,
 * optional bounce and fall-out state machine, draws it, and drops coins that passed the bottom.
 * Until the first coin leaves, frames add coins, up to ten, and ask the listener to refresh.
 * Afterwards none are added, and the listener gets refresh while coins remain, then end. onDraw
 * does nothing until SetView sets a nonzero width.
 */
package com.lorrinex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.lorrinex.event.OnAnimationListen;
import com.lorrinex.staging.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GoldView extends View {
	private static final Random RNG = new Random(); 
	private final Paint mPaint = new Paint(); 
	private Context context;
	Bitmap bitmap_golds;
	int view_height=0;
	int view_width=0;
	/**
	 * Coin and bitmap lists grow together, since both counters start at 1 and pass the same
	 * every-fifth-call test; onDraw pairs them by index.
	 */
	private List<Bitmap> bimapList = new ArrayList<Bitmap>();    
	private List<Coordinate> goldsList= new ArrayList<Coordinate>();
	private List<Coordinate> iList= new ArrayList<Coordinate>(); 
	private OnAnimationListen animationListen;

	private Coordinate golds;
	/**
	 * Cleared once the first coin leaves, which stops spawning for good.
	 */
	private boolean flag1=true;
	private int goldsInt=1;
	private int bimapInt=1;
	public GoldView(Context context,AttributeSet attrs, int defStyle) {  
		super(context, attrs, defStyle);  
		this.context=context;
	}  

	public GoldView(Context context,AttributeSet attrs) {  
		super(context, attrs);  
		this.context=context;
	}  

	public GoldView(Context context) {  
		super(context);  
		this.context=context;
	}  

	public void setOnAnimationListen(OnAnimationListen animationListen){
		this.animationListen = animationListen;
	}

	public void LoadGoldImage(){
		bimapInt++;
		if (bimapInt%5==0&&bimapList.size()<10) {
			bitmap_golds=((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.gold)).getBitmap();
			bimapList.add(bitmap_golds);
		}
	}
	public void SetView(int height ,int width){
		this.view_height= height;
		// Coin left edges fall in 0 to width-51, at least 50 pixels from the right edge.
		this.view_width= width-50;
	}
	public void addRandomGold(){
		goldsInt++;
		// The counter starts at 1, so the first coin appears on the fourth call and later ones
		// every fifth call.
		if (goldsInt%5==0&&goldsList.size()<10) {
			golds=new Coordinate(RNG.nextInt(view_width), 0, RNG.nextInt(5)+25,1);
			goldsList.add(golds);
		}
	}



	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (view_width != 0) {
			for (int x = 0; x < goldsList.size(); x++) {
				switch (goldsList.get(x).flag) {
				case 1:
					// falling until the bottom edge is reached
					if (goldsList.get(x).y >= view_height-bitmap_golds.getHeight()) {
						// Speed is 25 to 29, so only 25 skips the bounce; a coin at 27, say,
						// rebounds.
						if (goldsList.get(x).speed <= 25) {
							goldsList.get(x).flag=3;
						}else{
							goldsList.get(x).flag=2;
						}
						
					}else{
						goldsList.get(x).y += goldsList.get(x).speed;
					}
					break;
				case 2:
					// Division runs first: height 900 gives 150*4 = 600, so a coin rises at
					// speed-10 per frame until it is two thirds of the way down.
					if (goldsList.get(x).y <= view_height/6*4) {
						goldsList.get(x).flag=3;
					}else{
						goldsList.get(x).y -= goldsList.get(x).speed-10;
					}
					break;

				case 3:
					// Leaving coins are collected and removed after the loop, so indices stay
					// valid while iterating.
					if (goldsList.get(x).y >= view_height) {
						iList.add(goldsList.get(x));
						
					}else{
						goldsList.get(x).y += goldsList.get(x).speed-8;
					}
					break;
				}
				
				canvas.drawBitmap(bimapList.get(x),goldsList.get(x).x, goldsList.get(x).y,mPaint);
			}
			for(int i=0;i<iList.size();i++)
			{
				goldsList.remove(iList.get(i));
				flag1=false;
			}
			if (flag1) {
				LoadGoldImage();
				addRandomGold();
				animationListen.refresh();
			}else {
				if (goldsList.size()>0) {
					animationListen.refresh();
				}else {
					animationListen.end();
				}
			}
			
		}

	}

	private class Coordinate {
		public int x;
		public int y;
		public int speed;
		public int flag;
		public Coordinate(int newX, int newY ,int newspeed,int newFlag) {
			x = newX;
			y = newY;
			speed=newspeed;
			flag=newFlag;// 1=falling;2=bouncing up;3=falling out
		}

		public String toString() {
			return "Coordinate: [" + x + "," + y + "]";
		}
	}  
}
