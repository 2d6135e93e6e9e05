/*
 * Runs a three-letter spelling round: a picture is shown, and the player fills three letter slots
 * from seven lettered choice buttons. The images and currentString arrays are parallel, so
 * currentImage selects both the drawable and its answer letters. changeImage sets up each round:
 * it advances currentImage, clears the slots to underscores and fills the choices with the answer
 * letters plus four random letters. The choice listener writes a tapped letter into a slot and,
 * once all three are filled, checks the word; a correct word reveals the next button, which calls
 * changeImage again, and a wrong one reveals the hint button. Sounds go through the single mp
 * player, which stopPlaying releases before each new clip and on destroy.
 */
package com.brimetec.wordpuzzlesadv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class BasicActivity extends Activity {
	
	/**
	 * Index into both images and currentString; changeImage moves it forward one step per round
	 * and wraps at images.length.
	 */
	private int currentImage = 0; 
	Random randomInt = new Random();
	private ImageView changeImageViewPic;
	private ImageView nextButton;
	private Button hint;
	private Button choice0,choice1,choice2,choice3,choice4,choice5,choice6;
	private TextView charText0,charText1,charText2;

	
	/**
	 * The 26 values are indexes into alphabets, 0 for A through 25 for Z; randomPick draws the
	 * round's letters from them.
	 */
	int[] tolalNos = new int[]{0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25};
	String[] alphabets = new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
	int[] images = new int[]{R.drawable.c_car_60,R.drawable.d_dog_60,R.drawable.n_net_60,R.drawable.s_sun_60,R.drawable.v_van_60,
			                  R.drawable.a2_ant_60,R.drawable.i1_ink_60,R.drawable.b1_bus_60,R.drawable.t4_tab_60,R.drawable.y1_yak_60,
			                    R.drawable.b3_bat_60,R.drawable.k1_key_60,R.drawable.c4_cow_u,R.drawable.p4_pig_u, R.drawable.o1_owl_60, R.drawable.f3_fox_60,
			                    R.drawable.e1_egg_60, R.drawable.h1_hen_60, R.drawable.p5_pen_60, R.drawable.z1_zip_60,R.drawable.c2_cap_60, R.drawable.f2_fan_60,
			                    R.drawable.a_axe,R.drawable.b_bed,R.drawable.b_bow,R.drawable.e_eye,R.drawable.f_fly,R.drawable.h_hat,R.drawable.i_ice,
			                    R.drawable.j_jar,R.drawable.l_leg,R.drawable.l_lid,R.drawable.l_log,R.drawable.m_mat,R.drawable.m_mug,R.drawable.m5_map,
			                    R.drawable.p_pan,R.drawable.p_pot,R.drawable.s_sky,R.drawable.t_tea,R.drawable.c_can,R.drawable.z_zoo,
			                    R.drawable.w_web,R.drawable.u_urn,R.drawable.p_pea,R.drawable.o_oar,R.drawable.n_nut,R.drawable.m_mop,R.drawable.l_lip,
                                R.drawable.j_jug,R.drawable.f_fig,R.drawable.e_ear,R.drawable.c_cup,R.drawable.b_bag,R.drawable.b_boy,R.drawable.t_top,
                                R.drawable.h_hut};
	
	/**
	 * Row i holds the three answer letters for images[i]; both arrays have 57 entries, so the same
	 * index works in both.
	 */
	String[][] currentString = {{"C","A","R"},{"D","O","G"},{"N","E","T"},{"S","U","N"},{"V","A","N"},{"A","N","T"},{"I","N","K"},
			                    {"B","U","S"},{"T","A","P"},{"Y","A","K"},{"B","A","T"},{"K","E","Y"},{"C","O","W"},{"P","I","G"},
			                    {"O","W","L"},{"F","O","X"},{"E","G","G"},{"H","E","N"},{"P","E","N"},{"Z","I","P"},{"C","A","P"},
			                    {"F","A","N"},{"A","X","E"},{"B","E","D"},{"B","O","W"},{"E","Y","E"},{"F","L","Y"},{"H","A","T"},
			                    {"I","C","E"},{"J","A","R"},{"L","E","G"},{"L","I","D"},{"L","O","G"},{"M","A","T"},{"M","U","G"},{"M","A","P"},
			                    {"P","A","N"},{"P","O","T"},{"S","K","Y"},{"T","E","A"},{"C","A","N"},{"Z","O","O"},{"W","E","B"},{"U","R","N"},
			                    {"P","E","A"},{"O","A","R"},{"N","U","T"},{"M","O","P"},{"L","I","P"},{"J","U","G"},{"F","I","G"},{"E","A","R"},
			                    {"C","U","P"},{"B","A","G"},{"B","O","Y"},{"T","O","P"},{"H","U","T"}};
	/**
	 * One of these eight clips is chosen at random after a correct word.
	 */
	int[] praiseMp3 = {R.raw.awesome, R.raw.beautiful, R.raw.excellent, R.raw.fantastic, R.raw.great_job, R.raw.marvelous, R.raw.outstanding, R.raw.wonderful};
	/**
	 * Its length of seven sets how many letters are drawn per round and matches the seven choice
	 * buttons; changeImage overwrites its contents each round.
	 */
	int[] sets = {0,1,2,3,4,5,6};
	/**
	 * At most one clip is held here; stopPlaying releases it before a new one is created.
	 */
	private MediaPlayer mp;
	
	@SuppressLint("ShowToast")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.three_all_words);
		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		int preImage = currentImage;
		// nextInt(images.length-1) yields 0 to 55 for the 57 images; because changeImage at the
		// end of onCreate advances by one, the first picture shown is index 1 to 56, e.g. a draw
		// of 55 shows index 56.
		currentImage = randomInt.nextInt(images.length-1);
		// When the draw repeats the previous value, one redraw is made and its result is kept as
		// is.
		if(preImage == currentImage){
			currentImage = randomInt.nextInt(images.length-1);
		}
		
		changeImageViewPic = (ImageView)findViewById(R.id.ChangePicture);
		nextButton = (ImageView)findViewById(R.id.NextButton);
		hint = (Button)findViewById(R.id.Hint_button);
		choice0 = (Button)findViewById(R.id.choice0);
		choice1 = (Button)findViewById(R.id.choice1);
		choice2 = (Button)findViewById(R.id.choice2);
		choice3 = (Button)findViewById(R.id.choice3);
		choice4  = (Button)findViewById(R.id.choice4);
		choice5  = (Button)findViewById(R.id.choice5);
		choice6  = (Button)findViewById(R.id.choice6);
		// The three slots are looked up as buttons but stored as TextViews; the slot listener
		// casts them back to Button.
		charText0 = (Button)findViewById(R.id.Char0);
		charText1 = (Button)findViewById(R.id.Char1);
		charText2 = (Button)findViewById(R.id.Char2);
		
		nextButton.setOnClickListener(nextButtonChangeImageListener);
		choice0.setOnClickListener(choiceListener);	
		choice1.setOnClickListener(choiceListener);
		choice2.setOnClickListener(choiceListener);
		choice3.setOnClickListener(choiceListener);
		choice4.setOnClickListener(choiceListener);
		choice5.setOnClickListener(choiceListener);
		choice6.setOnClickListener(choiceListener);
		charText0.setOnClickListener(charTextListener);
		charText1.setOnClickListener(charTextListener);
		charText2.setOnClickListener(charTextListener);
		hint.setOnClickListener(hintListener);
		// Next and hint stay hidden until a word has been checked.
		nextButton.setVisibility(View.INVISIBLE);
		hint.setVisibility(View.INVISIBLE);
		
		changeImage();
	}
	
	OnClickListener nextButtonChangeImageListener = new OnClickListener() {				
		@Override
		public void onClick(View v) {
			changeImage();
		}
		
	};
	
	OnClickListener choiceListener = new OnClickListener() {			
		@Override
		public void onClick(View v) {
			hint.setVisibility(View.INVISIBLE);
			Button btn = (Button) v;
			String buttonChar = btn.getText().toString();
			// Slots are filled left to right: slot 0, then slot 1 if it still shows the underscore
			// placeholder; otherwise slot 2 is written, so a tap while all three are full replaces
			// the last letter.
			if(charText0.getText() == "_"){
				charText0.setText(buttonChar);
				stopPlaying();
				mp = MediaPlayer.create(BasicActivity.this,R.raw.coin);
				mp.start();
			}else if(charText1.getText() == "_"){
				charText1.setText(buttonChar);
				stopPlaying();
				mp = MediaPlayer.create(BasicActivity.this,R.raw.coin);
				mp.start();
			}else{
				charText2.setText(buttonChar);
				stopPlaying();
				mp = MediaPlayer.create(BasicActivity.this,R.raw.coin);
				mp.start();
			}
			
			// The word is checked only when no slot shows the placeholder, and each letter is
			// compared, ignoring case, with the currentString row for the current picture.
			if(charText0.getText() != "_" && charText1.getText() != "_" &&
					charText2.getText() != "_"){
				if(currentString[currentImage][0].equalsIgnoreCase((String) charText0.getText()) &&
						currentString[currentImage][1].equalsIgnoreCase((String)charText1.getText()) &&
						currentString[currentImage][2].equalsIgnoreCase((String)charText2.getText())){
					Toast.makeText(getApplicationContext(), "Great job. Try for next one", Toast.LENGTH_SHORT).show();
					stopPlaying();
					// nextInt(praiseMp3.length) gives 0 to 7, so any of the eight clips can play.
					mp = MediaPlayer.create(BasicActivity.this,praiseMp3[randomInt.nextInt(praiseMp3.length)]);
					mp.start();
					nextButton.setVisibility(View.VISIBLE);
					hint.setVisibility(View.INVISIBLE);
					choice0.setVisibility(View.INVISIBLE);
					choice1.setVisibility(View.INVISIBLE);
					choice2.setVisibility(View.INVISIBLE);
					choice3.setVisibility(View.INVISIBLE);
					choice4.setVisibility(View.INVISIBLE);
					choice5.setVisibility(View.INVISIBLE);
					choice6.setVisibility(View.INVISIBLE);
				}else{
					Toast.makeText(getApplicationContext(), "Wrong, Try again", Toast.LENGTH_SHORT).show();
					// After a wrong word the slots keep their letters; the player taps a slot to
					// clear it, and the hint button reveals the answer.
					hint.setVisibility(View.VISIBLE);
				}
			}
		}			
	};
		
	OnClickListener charTextListener = new OnClickListener() {			
		@Override
		public void onClick(View v) {
			Button tv = (Button)v;
			// Resetting to the placeholder reopens this slot, so a later choice tap fills it once
			// the slots before it are full.
			tv.setText("_");
		}
	};

	OnClickListener hintListener = new OnClickListener() {			
		@Override
		public void onClick(View v) {
			// Copies the current answer row and joins its first three letters with spaces, e.g.
			// the row C, A, R yields the toast "Answer: C A R".
			String[] getCurrentStr = new String[currentString[currentImage].length];
			for(int i =0;i<currentString[currentImage].length;i++){
				getCurrentStr[i]=currentString[currentImage][i];
			}
			String answer = getCurrentStr[0] + " " + getCurrentStr[1] + " " + getCurrentStr[2];	
			Toast.makeText(getApplicationContext(), "Answer: "+ answer +"\n Enter the answer", Toast.LENGTH_LONG).show();
		}
	};
	
	private void changeImage() {
		charText0.setOnClickListener(charTextListener);
		charText1.setOnClickListener(charTextListener);
		charText2.setOnClickListener(charTextListener);
		nextButton.setVisibility(View.INVISIBLE);
		hint.setVisibility(View.INVISIBLE);
		choice0.setVisibility(View.VISIBLE);
		choice1.setVisibility(View.VISIBLE);
		choice2.setVisibility(View.VISIBLE);
		choice3.setVisibility(View.VISIBLE);
		choice4.setVisibility(View.VISIBLE);
		choice5.setVisibility(View.VISIBLE);
		choice6.setVisibility(View.VISIBLE);
		// Advances and wraps: with 57 images, index 56 becomes 0.
		currentImage = ++currentImage % images.length;
		changeImageViewPic.setImageResource(images[currentImage]);
		charText0.setText("_");
		charText1.setText("_");
		charText2.setText("_");
	
		// Seven distinct indexes out of 0 to 25, each mapped to a letter below.
		int[] randomNos = randomPick(tolalNos, sets.length);
		System.out.println("Random numbers" + randomNos.length);
		for(int index = 0; index < randomNos.length; index++){
			sets[index] = randomNos[index];
		}
		
		String[] randString = new String[sets.length];
		for (int i=0; i < randomNos.length; i++){
			randString[i] = alphabets[sets[i]];
		}
		// the answer's letters always take the first three choices before shuffling
		randString[0] = currentString[currentImage][0];
		randString[1] = currentString[currentImage][1];
		randString[2] = currentString[currentImage][2];
		// Only the first three entries are replaced by answer letters, so the four random letters
		// left over serve as decoys and may repeat letters of the answer.
		randString = randomStringPick(randString);
		choice0.setText(randString[0]);
		choice1.setText(randString[1]);
		choice2.setText(randString[2]);
		choice3.setText(randString[3]);
		choice4.setText(randString[4]);
		choice5.setText(randString[5]);
		choice6.setText(randString[6]);
		
	}
	
	@Override
	protected void onDestroy() {
		// Releases any playing clip before the activity goes away.
		stopPlaying();
		super.onDestroy();
	}
	
	private void stopPlaying() {
		if(mp != null){
			// Stops and releases the player and clears the field, so a repeat call does nothing.
			mp.stop();
			mp.release();
			mp=null;
		}
	}
	
	/**
	 * Shuffles a list copy of the values and returns its first n; n must not exceed array.length
	 * or list.get throws, and the picks are distinct whenever the input values are.
	 */
	public static int[] randomPick(int[] array, int n){
	    List<Integer> list = new ArrayList<Integer>(array.length);
	    for(int i: array) list.add(i);
	    Collections.shuffle(list);

	    int[] answer = new int[n];
	    for(int i = 0 ; i < n;  i++) {
	        answer[i] = list.get(i);
	    }
	    return answer;
	}
	
	public static String[] randomStringPick(String[] array){
		List<String> list = new ArrayList<String>(array.length);
		for (String s : array) list.add(s);
		Collections.shuffle(list);
		
		String[] answer = new String[array.length];
		for(int i=0;i<array.length;i++){
			answer[i] = list.get(i);
		}
		
		// Sorting after the shuffle makes the order depend only on the letters:
		// {"R","A","C","Q","M","B","Z"} always comes back as A, B, C, M, Q, R, Z, so the choice
		// buttons show the letters alphabetically.
		Arrays.sort(answer);
		return answer;
	}

}
