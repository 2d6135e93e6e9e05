/*
 * Runs a four-letter spelling puzzle: it shows a picture, offers eight letter buttons, and checks
 * the word the player spells. The arrays images and currentString run in parallel, so index
 * currentImage picks both the picture and its answer letters. onCreate and the next-button
 * listener each build a round the same way: reset the four slots, draw eight distinct letters, put
 * the answer's letters in the first four places, sort them, and add them as buttons.
 * choiceListener fills the slots and judges the word. Each sound goes through the shared mp field,
 * which stopPlaying releases before a new player is made.
 */
package com.brimetec.wordpuzzlesadv;

import android.annotation.TargetApi;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

@TargetApi(11)
public class CopyOfAdvanceActivty extends ActionBarActivity {
	private ImageView nextButton, home,changeImageViewPic,check;
	private Button choice0,choice1,choice2,choice3;
	private TextView charText0,charText1,charText2,charText3;
	private MediaPlayer mp;
	private int currentImage = 0;
	Random randomInt = new Random();
	/**
	 * Indexes into alphabets (0 for "A" through 25 for "Z"), used as the pool that randomPick
	 * draws distinct letter positions from.
	 */
	int[] tolalNos = {0, 1,2,3,4,5,6,7,8,9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25};
	String[] alphabets = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
	int[] tolalImages = {0, 1,2,3,4,5,6,7,8,9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25,26,27,28,29,30,31,32,33,34,35};
	/**
	 * Entry i of this array pairs with row i of currentString, so both must keep the same order
	 * and length (36 here).
	 */
	int[] images = {R.drawable.d3_duck_60,R.drawable.b4_bear,
	R.drawable.n1_nest_60,R.drawable.s1_ship_60,R.drawable.w3_wool_60,
	R.drawable.b_ball_60,R.drawable.i3_iron_60,R.drawable.n2_nail_60,
	R.drawable.t1_tree_60,R.drawable.y3_yolk_60,R.drawable.d1_doll_60,
	R.drawable.k2_king_60,R.drawable.f_fish_60,R.drawable.m1_moon_60,
	R.drawable.z3_zero_60,R.drawable.d2_drum_60,R.drawable.f1_flag_60,
	R.drawable.l3_lamp_60,R.drawable.d4_door_60,R.drawable.y2_yoyo_60,
	R.drawable.g_goat_60,R.drawable.f4_frog_u,R.drawable.k_kite_60,
	R.drawable.l_lion_60,R.drawable.j1_jeep_60,R.drawable.b_book,
	R.drawable.b_boot,R.drawable.b_bulb,R.drawable.c_cake,
	R.drawable.c_comb,R.drawable.d_deer,R.drawable.h_horn,
	R.drawable.l_leaf,R.drawable.l_lock,R.drawable.r_road,R.drawable.w_well	
	};
	/**
	 * Each row is the answer for the picture at the same index; every row has exactly four
	 * letters, which the four slots and the layout sizing depend on.
	 */
	String[][] currentString = {{"D","U","C","K"},{"B","E","A","R"},
			{"N","E","S","T"},{"S","H","I","P"},{"W","O","O","L"},{"B","A","L","L"},
			{"I","R","O","N"},{"N","A","I","L"},
			{"T","R","E","E"},{"Y","O","L","K"},{"D","O","L","L"},
			{"K","I","N","G"},{"F","I","S","H"},{"M","O","O","N"},
			{"Z","E","R","O"},{"D","R","U","M"},{"F","L","A","G"},
			{"L","A","M","P"},{"D","O","O","R"},{"Y","O","Y","O"},
			{"G","O","A","T"},{"F","R","O","G"},{"K","I","T","E"},
			{"L","I","O","N"},{"J","E","E","P"},{"B","O","O","K"},
			{"B","O","O","T"},{"B","U","L","B"},{"C","A","K","E"},
			{"C","O","M","B"},{"D","E","E","R"},{"H","O","R","N"},
			{"L","E","A","F"},{"L","O","C","K"},{"R","O","A","D"},
			{"W","E","L","L"}
			
	};
	/**
	 * Holds the eight letter indexes drawn for the current round; each new round overwrites all
	 * eight.
	 */
	int[] sets={0, 1,2,3,4,5,6,7};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.adv_letters_words);
	    int preImage=currentImage;
		// nextInt(images.length-1) gives 0 to 34 here. preImage is always 0 on creation, so a
		// first draw of 0 is redrawn once, and the second draw may be 0 again.
		currentImage = randomInt.nextInt(images.length-1);
		if(preImage==currentImage){
			currentImage = randomInt.nextInt(images.length-1);
		}		changeImageViewPic = (ImageView)findViewById(R.id.ChangePicture);
		nextButton = (ImageView)findViewById(R.id.NextButton);
		home = (ImageView)findViewById(R.id.HomeButton);
		check = (ImageView)findViewById(R.id.checkButton);
		choice0 = (Button)findViewById(R.id.choice0);
		choice1 = (Button)findViewById(R.id.choice1);
		choice2 = (Button)findViewById(R.id.choice2);
		choice3 = (Button)findViewById(R.id.choice3);
		// The slot views are looked up as Buttons but only their text is used.
		charText0 = (Button)findViewById(R.id.Char0);
		charText1 = (Button)findViewById(R.id.Char1);
		charText2 = (Button)findViewById(R.id.Char2);
		charText3 = (Button)findViewById(R.id.Char3);
		
		nextButton.setOnClickListener(nextButtonChangeImageListener);
		choice0.setOnClickListener(choiceListener);
		choice1.setOnClickListener(choiceListener);
		choice2.setOnClickListener(choiceListener);
		choice3.setOnClickListener(choiceListener);
		
		// Next, home and check start hidden; next only appears after a correct answer.
		nextButton.setVisibility(View.INVISIBLE);
		home.setVisibility(View.INVISIBLE);
		check.setVisibility(View.INVISIBLE);
		changeImageViewPic.setImageResource(images[currentImage]);
		charText0.setText("_");
		charText1.setText("_");
		charText2.setText("_");
		charText3.setText("_");
 
		
		// Eight distinct indexes from 0 to 25, so the eight drawn letters never repeat one
		// another.
		int[] randomNos = randomPick( tolalNos, 8);
		System.out.println("Random numbers"+randomNos.length);
		//populate sets with 8 different random letter indexes
		for(int i=0;i<randomNos.length;i++){
			sets[i] = randomNos[i];
		}
		
	
		String[] randString = new String[8];
		for(int i=0;i<randomNos.length;i++){
			randString[i] = alphabets[sets[i]];			
		}
		
		// The answer letters overwrite the first four random letters. The four left can still
		// repeat an answer letter, so for DUCK a drawn "U" would show two U buttons.
		randString[0] = (currentString[currentImage][0]);
		randString[1] = (currentString[currentImage][1]);
		randString[2] = (currentString[currentImage][2]);
		randString[3] = (currentString[currentImage][3]);
		// After randomStringPick the letters are in alphabetical order, so their position does not
		// give away the spelling.
		randString =randomStringPick(randString);
		LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout3);
		layout.setOrientation(LinearLayout.VERTICAL);
		// With four-letter words totalAlp is 8, which gives 2 rows of 4 buttons, one button for
		// each of randString's 8 entries. A row count times four above 8 would read past the end
		// of randString.
		int totalAlp = currentString[0].length+4;
		int totalRow = 1;
		if(totalAlp> 4 && totalAlp< 9){
			totalRow = 2;
		}
		if(totalAlp>= 9 && totalAlp< 13){
			totalRow = 3;
		}
		for(int i=0;i<totalRow ;i++){
		      LinearLayout row = new LinearLayout(this);
		      row.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
		         LayoutParams.WRAP_CONTENT));
		      for(int j=0;j<4;j++){
		         Button btnTag = new Button(this);
		         btnTag.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, 
		            LayoutParams.WRAP_CONTENT));
		         btnTag.setText(randString[i*4+j]);
				 // IDs run from 1 to 8 (row 1, column 3 gives 3+1+4 = 8). The click handler reads
				 // each button's text, not its ID.
				 btnTag.setId(j+1+i*4);
				 btnTag.setOnClickListener(choiceListener);
				      
		         row.addView(btnTag);
		      }
		      layout.addView(row);
		   }
		
		home.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				 // Home acts like the back button, leaving this screen.
				 onBackPressed();
				
			}
		});
	  }
	/**
	 * Shared by the four choice buttons and the generated letter buttons. It reads the clicked
	 * button's text, so any view it is attached to must be a Button.
	 */
	OnClickListener choiceListener = new OnClickListener(){

		@Override
		public void onClick(View v) {
			Button btn = (Button)v;
			String buttonChar = btn.getText().toString();
			// Slots fill left to right: the first one still showing the "_" placeholder gets the
			// letter. If slots 0 to 2 are full, slot 3 is overwritten.
			if(charText0.getText()=="_"){
				charText0.setText(buttonChar);
			}
			else if(charText1.getText()=="_"){
				charText1.setText(buttonChar);
			}
			else if(charText2.getText()=="_"){
				charText2.setText(buttonChar);
			}
			else{
				charText3.setText(buttonChar);
			}
			// Play click sound
			stopPlaying();		
			mp =  MediaPlayer.create(CopyOfAdvanceActivty.this, R.raw.coin);
			mp.start();
			// Once all four slots are filled, success needs every slot to match, ignoring case.
			if(charText0.getText()!="_"&&charText1.getText()!="_"&&charText2.getText()!="_"&&charText3.getText()!="_")
			{
				if((currentString[currentImage][0].equalsIgnoreCase((String)charText0.getText()))&&(currentString[currentImage][1].equalsIgnoreCase((String)charText1.getText()))&&(currentString[currentImage][2].equalsIgnoreCase((String)charText2.getText()))&&(currentString[currentImage][3].equalsIgnoreCase((String)charText3.getText())))
				{
					Toast.makeText(CopyOfAdvanceActivty.this.getApplicationContext(), "Great job. Try for next one", Toast.LENGTH_SHORT).show();
					stopPlaying();		
					mp =  MediaPlayer.create(CopyOfAdvanceActivty.this, R.raw.great_job);
					mp.start();
					// After a correct word only the next button stays usable among the controls;
					// the generated letter buttons are left as they are.
					nextButton.setVisibility(View.VISIBLE);
					home.setVisibility(View.INVISIBLE);
					check.setVisibility(View.INVISIBLE);
					choice0.setVisibility(View.INVISIBLE);
					choice1.setVisibility(View.INVISIBLE);
					choice2.setVisibility(View.INVISIBLE);
					choice3.setVisibility(View.INVISIBLE);
				}
				else
				{
					Toast.makeText(CopyOfAdvanceActivty.this.getApplicationContext(), "Wrong, Try again", Toast.LENGTH_SHORT).show();
					// A wrong word clears all four slots so the player can spell it again with the
					// same letters.
					charText0.setText("_");
					charText1.setText("_");
					charText2.setText("_");
					charText3.setText("_");
				}

			}
		}
		
	};
	
	OnClickListener nextButtonChangeImageListener = new OnClickListener(){

		@Override
		public void onClick(View v) {
			// Undoes the success state: next is hidden again and the four choice buttons come
			// back.
			nextButton.setVisibility(View.INVISIBLE);
			home.setVisibility(View.INVISIBLE);
			check.setVisibility(View.INVISIBLE);
			choice0.setVisibility(View.VISIBLE);
			choice1.setVisibility(View.VISIBLE);
			choice2.setVisibility(View.VISIBLE);
			choice3.setVisibility(View.VISIBLE);
			currentImage++;
			// Steps to the following picture and wraps around, so from index 35 the next round
			// uses index 0.
			currentImage %= images.length;
			changeImageViewPic.setImageResource(images[currentImage]);
			charText0.setText("_");
			charText1.setText("_");
			charText2.setText("_");
			charText3.setText("_");

			
			
			int[] randomNos = randomPick( tolalNos, 8);
			System.out.println("Random numbers"+randomNos.length);
			//populate sets with 8 different random letter indexes
			for(int i=0;i<randomNos.length;i++){
				sets[i] = randomNos[i];
			}
	
			String[] randString = new String[8];
			for(int i=0;i<randomNos.length;i++){
				randString[i] = alphabets[sets[i]];			
			}
			
			randString[0] = (currentString[currentImage][0]);
			randString[1] = (currentString[currentImage][1]);
			randString[2] = (currentString[currentImage][2]);
			randString[3] = (currentString[currentImage][3]);
		
			randString =randomStringPick(randString);
			
			//loading the options inside Layout
			LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout3);
			// The old round's letter buttons are removed first; without this each round would add
			// two more rows below the old ones.
			layout.removeAllViews();
			layout.setOrientation(LinearLayout.VERTICAL);
			
			int totalAlp = currentString[0].length+4;
			int totalRow = 1;
			
			if(totalAlp> 4 && totalAlp< 9){
				totalRow = 2;
			}
			// Unlike onCreate, this range also gives 2 rows. With four-letter words totalAlp is 8,
			// so this branch is not taken.
			if(totalAlp>= 9 && totalAlp< 13){
				totalRow = 2;
			}
			for(int i=0;i<totalRow ;i++){
			      LinearLayout row = new LinearLayout(CopyOfAdvanceActivty.this);
			      row.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
			         LayoutParams.WRAP_CONTENT));
			      for(int j=0;j<4;j++){
			         
			        Button btnTag = new Button(CopyOfAdvanceActivty.this);
			        btnTag.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, 
			            LayoutParams.WRAP_CONTENT));
			        btnTag.setText(randString[i*4+j]);
					 btnTag.setId(j+1+i*4);
					 btnTag.setOnClickListener(choiceListener);
					 row.addView(btnTag);
			      }
			      layout.addView(row);
			   }			
		}
		
	};
	@Override
	protected void onDestroy() {
		// Releases any player still held so the sound does not outlive the activity.
		stopPlaying();
		super.onDestroy();
	}
	
	private void stopPlaying() {
		 // mp is null before the first sound and after each release, so repeated calls do nothing.
		 if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        
        }
	       
	}

	
	/**
	 * Copies the array, shuffles it, and returns the first n values. If the input values are
	 * distinct, so are the results. n must not exceed array.length, or list.get throws.
	 */
	public static int[] randomPick(int[] array, int n) {
		List<Integer> list = new ArrayList<Integer>(array.length);
		for (int k : array)
			list.add(k);
		Collections.shuffle(list);
		int[] answer = new int[n];
		for (int i = 0; i < n; ++i)
			answer[i] = list.get(i);
		return answer;
	}

	public static String[] randomStringPick(String[] array) {
		List<String> list = new ArrayList<String>(array.length);
		for (String k : array)
			list.add(k);
		Collections.shuffle(list);
		String[] answer = new String[array.length];
		for (int i = 0; i < array.length; ++i)
			answer[i] = list.get(i);
		// The sort sets the final order, so the result is the input's strings in alphabetical
		// order whatever the shuffle did. For {"D","U","C","K","X","A","M","Q"} it returns A, C,
		// D, K, M, Q, U, X.
		Arrays.sort(answer);
		return answer;
	}
	
	}
