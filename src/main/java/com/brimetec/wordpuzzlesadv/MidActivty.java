/*
 * Runs a four-letter word puzzle. It shows a picture, offers eight letter buttons, and the player
 * fills four slots to spell the pictured word. onCreate binds the views and listeners, then calls
 * changeImage, which sets up each round: it moves to the next picture, resets the slots to "_" and
 * builds eight choices from the answer's four letters plus random letters. The choice listener
 * fills slots and, once all four are filled, compares them with the answer row. A match reveals
 * the next button, which calls changeImage again; a mismatch reveals the hint button. The images
 * and currentString arrays share the currentImage index, and mp holds the one active MediaPlayer,
 * which stopPlaying releases.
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

public class MidActivty extends Activity
{
	/**
	 * Shows the picture for the word at currentImage; changeImage sets it each round.
	 */
	private ImageView changeImageViewPic;
	private ImageView nextButton;
	private Button choice0;
	private Button choice1;
	private Button choice2;
	private Button choice3;
	private Button choice4;
	private Button choice5;
	private Button choice6;
	private Button choice7;
	private TextView charText0;
	private TextView charText1;
	private TextView charText2;
	private TextView charText3;
	private Button hint;
	

	/**
	 * Holds at most one player at a time; each new sound goes through stopPlaying first, so the
	 * previous player is stopped and released.
	 */
	private MediaPlayer mp;

	/**
	 * Index into both images and currentString, which must keep the same length and order.
	 */
	private int currentImage = 0;
	Random randomInt = new Random();

	/**
	 * Index i holds i, so the values 0 to 25 line up with alphabets A to Z.
	 */
	int[] tolalNos = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
			16, 17, 18, 19, 20, 21, 22, 23, 24, 25 };
	/**
	 * Positions line up with tolalNos, so a number drawn from tolalNos maps straight to a letter
	 * here.
	 */
	String[] alphabets = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
			"K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W",
			"X", "Y", "Z" };
	/**
	 * Entry i is the picture for the word in currentString[i]; adding or reordering an entry here
	 * needs the same change there.
	 */
	int[] images = { R.drawable.d3_duck_60, R.drawable.b4_bear,
			R.drawable.n1_nest_60, R.drawable.s1_ship_60,
			R.drawable.w3_wool_60, R.drawable.b_ball_60,
			R.drawable.i3_iron_60, R.drawable.n2_nail_60,
			R.drawable.t1_tree_60, R.drawable.y3_yolk_60,
			R.drawable.d1_doll_60, R.drawable.k2_king_60,
			R.drawable.f_fish_60, R.drawable.m1_moon_60,
			R.drawable.z3_zero_60, R.drawable.d2_drum_60,
			R.drawable.f1_flag_60, R.drawable.l3_lamp_60,
			R.drawable.d4_door_60,R.drawable.y2_yoyo_60,
			R.drawable.g_goat_60,R.drawable.f4_frog_u,
			R.drawable.k_kite_60,R.drawable.l_lion_60,
			R.drawable.j1_jeep_60,R.drawable.b_book,
			R.drawable.b_boot,R.drawable.b_bulb,R.drawable.c_cake,
			R.drawable.c_comb,R.drawable.d_deer,R.drawable.h_horn,
			R.drawable.l_leaf,R.drawable.l_lock,R.drawable.r_road,
			R.drawable.w_well,R.drawable.r_rain,R.drawable.d_date,
			R.drawable.f_foot,R.drawable.f_fork,R.drawable.r_rock,
			R.drawable.r_rope,R.drawable.y_yarn,R.drawable.w_wall,
			R.drawable.v_vase,R.drawable.v_vest,R.drawable.s_star,
			R.drawable.r_ring,R.drawable.p_pear,R.drawable.n_nose,
			R.drawable.k_kiwi,R.drawable.h_hand,R.drawable.g_girl,
			R.drawable.g_gift,R.drawable.f_fire,R.drawable.d_dice,
			R.drawable.c_corn,R.drawable.c_cube,R.drawable.b_bell,
			R.drawable.b_baby,R.drawable.x_xray,R.drawable.r_rose,
			R.drawable.o_oven };
	/**
	 * Each row holds exactly four single-letter strings, one per slot charText0 to charText3; the
	 * hint and the answer check read indices 0 to 3 only.
	 */
	String[][] currentString = {
			{ "D", "U", "C", "K" },
			{ "B", "E", "A", "R" },
			{ "N", "E", "S", "T" },
			{ "S", "H", "I", "P" },
			{ "W", "O", "O", "L" },
			{ "B", "A", "L", "L" },
			{ "I", "R", "O", "N" },
			{ "N", "A", "I", "L" },
			{ "T", "R", "E", "E" },
			{ "Y", "O", "L", "K" },
			{ "D", "O", "L", "L" },
			{ "K", "I", "N", "G" },
			{ "F", "I", "S", "H" },
			{ "M", "O", "O", "N" },
			{ "Z", "E", "R", "O" },
			{ "D", "R", "U", "M" },
			{ "F", "L", "A", "G" },
			{ "L", "A", "M", "P" },
			{ "D", "O", "O", "R" },
			{ "Y", "O", "Y", "O" },
			{ "G", "O", "A", "T" },
			{ "F", "R", "O", "G" },
			{ "K", "I", "T", "E" },
			{ "L", "I", "O", "N" },
			{ "J", "E", "E", "P" },
			{ "B", "O", "O", "K" },
			{ "B", "O", "O", "T" },
			{ "B", "U", "L", "B" },
			{ "C", "A", "K", "E" },
			{ "C", "O", "M", "B" },
			{ "D", "E", "E", "R" },
			{ "H", "O", "R", "N" },
			{ "L", "E", "A", "F" },
			{ "L", "O", "C", "K" },
			{ "R", "O", "A", "D" },
			{ "W", "E", "L", "L" },
			{ "R", "A", "I", "N" },
			{ "D", "A", "T", "E" },
			{ "F", "O", "O", "T" },
			{ "F", "O", "R", "K" },
			{ "R", "O", "C", "K" },
			{ "R", "O", "P", "E" },
			{ "Y", "A", "R", "N" },
			{ "W", "A", "L", "L" },
			{ "V", "A", "S", "E" },
			{ "V", "E", "S", "T" },
			{ "S", "T", "A", "R" },
			{ "R", "I", "N", "G" },
			{ "P", "E", "A", "R" },
			{ "N", "O", "S", "E" },
			{ "K", "I", "W", "I" },
			{ "H", "A", "N", "D" },
			{ "G", "I", "R", "L" },
			{ "G", "I", "F", "T" },
			{ "F", "I", "R", "E" },
			{ "D", "I", "C", "E" },
			{ "C", "O", "R", "N" },
			{ "C", "U", "B", "E" },
			{ "B", "E", "L", "L" },
			{ "B", "A", "B", "Y" },
			{ "X", "R", "A", "Y" },
			{ "R", "O", "S", "E" },
			{ "O", "V", "E", "N" }
	
			};

	/**
	 * Its length, eight, sets how many random letters are drawn and must equal the number of
	 * choice buttons; changeImage overwrites its contents each round.
	 */
	int[] sets = { 0, 1, 2, 3, 4, 5, 6, 7 };
	
	
	/**
	 * One clip is chosen at random, with an equal chance for each, when a word is spelled
	 * correctly.
	 */
	int[] praiseMp3 = { R.raw.awesome, R.raw.beautiful, R.raw.excellent,
			R.raw.fantastic, R.raw.great_job, R.raw.marvelous,
			R.raw.outstanding, R.raw.wonderful };

	/**
	 * Binds every view and listener, then hides the next and hint buttons and starts the first
	 * round through changeImage. Both steps must run after setContentView, because findViewById
	 * needs the inflated layout.
	 */
	@SuppressLint("ShowToast")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.four_letters_words);
		
		
		// Loads the banner ad from the layout with a default request.
		AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		// Picks a random start index and redraws once if it equals the previous value. changeImage
		// increments the index before showing, so the first picture is the one after the pick: a
		// draw of 5 shows images[6].
		int preImage = this.currentImage;
		this.currentImage = this.randomInt.nextInt(this.images.length - 1);
		if (preImage == this.currentImage)
		{
			this.currentImage = this.randomInt.nextInt(this.images.length - 1);
		}
		this.changeImageViewPic = (ImageView) findViewById(R.id.ChangePicture);
		this.nextButton = (ImageView) findViewById(R.id.NextButton);
		
		this.hint = (Button) findViewById(R.id.Hint_button);
	
		
		this.choice0 = (Button) findViewById(R.id.choice0);
		this.choice1 = (Button) findViewById(R.id.choice1);
		this.choice2 = (Button) findViewById(R.id.choice2);
		this.choice3 = (Button) findViewById(R.id.choice3);
		this.choice4 = (Button) findViewById(R.id.choice4);
		this.choice5 = (Button) findViewById(R.id.choice5);
		this.choice6 = (Button) findViewById(R.id.choice6);
		this.choice7 = (Button) findViewById(R.id.choice7);
		
		// The four answer slots, filled left to right by choiceListener and cleared one by one by
		// charTextListener.
		this.charText0 = (Button) findViewById(R.id.Char0);
		this.charText1 = (Button) findViewById(R.id.Char1);
		this.charText2 = (Button) findViewById(R.id.Char2);
		this.charText3 = (Button) findViewById(R.id.Char3);

		this.nextButton.setOnClickListener(this.nextButtonChangeImageListener);
		
		this.choice0.setOnClickListener(this.choiceListener);
		this.choice1.setOnClickListener(this.choiceListener);
		this.choice2.setOnClickListener(this.choiceListener);
		this.choice3.setOnClickListener(this.choiceListener);
		this.choice4.setOnClickListener(this.choiceListener);
		this.choice5.setOnClickListener(this.choiceListener);
		this.choice6.setOnClickListener(this.choiceListener);
		this.choice7.setOnClickListener(this.choiceListener);
		
		this.charText0.setOnClickListener(this.charTextListener);
		this.charText1.setOnClickListener(this.charTextListener);
		this.charText2.setOnClickListener(this.charTextListener);
		this.charText3.setOnClickListener(this.charTextListener);
		
		this.hint.setOnClickListener(this.hintListener);
		
		// The next and hint buttons stay hidden until a round has an outcome.
		this.nextButton.setVisibility(View.INVISIBLE);
		this.hint.setVisibility(View.INVISIBLE);
		this.changeImage();
		
	}

	/**
	 * Handles a tap on any of the eight choice buttons. It writes the tapped letter into a slot,
	 * plays the coin sound, and judges the word once no slot holds "_".
	 */
	OnClickListener choiceListener = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			// A new letter hides the hint again until the next wrong attempt.
			MidActivty.this.hint.setVisibility(View.INVISIBLE);
			Button btn = (Button) v;
			String buttonChar = btn.getText().toString();
			// Slots are tried in order 0, 1, 2; if none of them is empty, the letter goes to slot
			// 3, which overwrites slot 3 when all four are already filled.
			if(MidActivty.this.charText0.getText() == "_")
			{
				MidActivty.this.charText0.setText(buttonChar);
				// Releasing the old player first keeps only one MediaPlayer alive at a time.
				MidActivty.this.stopPlaying();
				MidActivty.this.mp = MediaPlayer.create(MidActivty.this, R.raw.coin);
				MidActivty.this.mp.start();
				
				
			}
			else if(MidActivty.this.charText1.getText() == "_")
			{
				MidActivty.this.charText1.setText(buttonChar);
				MidActivty.this.stopPlaying();
				MidActivty.this.mp = MediaPlayer.create(MidActivty.this, R.raw.coin);
				MidActivty.this.mp.start();
				
			}
			else if(MidActivty.this.charText2.getText() == "_")
			{
				MidActivty.this.charText2.setText(buttonChar);
				MidActivty.this.stopPlaying();
				MidActivty.this.mp = MediaPlayer.create(MidActivty.this, R.raw.coin);
				MidActivty.this.mp.start();
				
			}
			else
			{
				
				MidActivty.this.charText3.setText(buttonChar);
				MidActivty.this.stopPlaying();
				MidActivty.this.mp = MediaPlayer.create(MidActivty.this, R.raw.coin);
				MidActivty.this.mp.start();
				
			}
			// Judges the word only when all four slots hold a letter.
			if(MidActivty.this.charText0.getText() != "_" && MidActivty.this.charText1.getText() != "_" && MidActivty.this.charText2.getText()!= "_" && MidActivty.this.charText3.getText()!= "_"){
			// Compares each slot with the same position of the answer row, ignoring case. For row
			// D, U, C, K, the slots D U C K pass, while D U K C fail at position 2.
			if (
					MidActivty.this.currentString[MidActivty.this.currentImage][0].equalsIgnoreCase((String)MidActivty.this.charText0.getText())
					  && MidActivty.this.currentString[MidActivty.this.currentImage][1].equalsIgnoreCase((String)MidActivty.this.charText1.getText())
					  && MidActivty.this.currentString[MidActivty.this.currentImage][2].equalsIgnoreCase((String)MidActivty.this.charText2.getText()) 
					  && MidActivty.this.currentString[MidActivty.this.currentImage][3].equalsIgnoreCase((String)MidActivty.this.charText3.getText())){
				Toast.makeText(getApplicationContext(), "Great job. Try for next one", Toast.LENGTH_SHORT).show();
				MidActivty.this.stopPlaying();
				// Plays a random praise clip from praiseMp3 in place of the coin sound.
				MidActivty.this.mp = MediaPlayer.create(MidActivty.this, MidActivty.this.praiseMp3[MidActivty.this.randomInt.nextInt(MidActivty.this.praiseMp3.length)]);
				MidActivty.this.mp.start();
				// Shows the next button and hides all choices, so no more letters can be placed
				// until changeImage starts a new round.
				MidActivty.this.nextButton.setVisibility(View.VISIBLE);
				MidActivty.this.hint.setVisibility(View.INVISIBLE);
				MidActivty.this.choice0.setVisibility(View.INVISIBLE);
				MidActivty.this.choice1.setVisibility(View.INVISIBLE);
				MidActivty.this.choice2.setVisibility(View.INVISIBLE);
				MidActivty.this.choice3.setVisibility(View.INVISIBLE);
				MidActivty.this.choice4.setVisibility(View.INVISIBLE);
				MidActivty.this.choice5.setVisibility(View.INVISIBLE);
				MidActivty.this.choice6.setVisibility(View.INVISIBLE);
				MidActivty.this.choice7.setVisibility(View.INVISIBLE);

			}
			else{
				// On a mismatch the slots keep their letters; the player clears one by tapping it,
				// or reveals the hint button to see the answer.
				Toast.makeText(getApplicationContext(), "Wrong, Try again", Toast.LENGTH_SHORT).show();
				MidActivty.this.hint.setVisibility(View.VISIBLE);
			}
			
			}
			
		}
	};
	/**
	 * Starts the next round when the next button is tapped.
	 */
	OnClickListener nextButtonChangeImageListener = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			MidActivty.this.changeImage();

		}
	};
	/**
	 * Tapping a filled slot resets it to "_". If it is now the first empty slot, the next choice
	 * fills it.
	 */
	OnClickListener charTextListener = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			Button b = (Button) v;
			b.setText("_");

		}
	};
	/**
	 * Shows the answer row as letters joined by spaces, so row D, U, C, K becomes "Answer: D U C
	 * K".
	 */
	OnClickListener hintListener = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			String[] getCurrentStr = new String[MidActivty.this.currentString[MidActivty.this.currentImage].length];
			for (int i = 0; i < MidActivty.this.currentString[MidActivty.this.currentImage].length; i++)
			{
				getCurrentStr[i] = MidActivty.this.currentString[MidActivty.this.currentImage][i];
			}
			String answer = getCurrentStr[0]+" "+getCurrentStr[1]+" "+getCurrentStr[2]+" "+getCurrentStr[3];
			
			Toast.makeText(getApplicationContext(), "Answer: "+answer+"\n Enter the answer", Toast.LENGTH_LONG).show();
		}

	};

	/**
	 * Sets up a round: it shows the choices, hides the next and hint buttons, advances to the next
	 * word and clears the slots. It then fills the eight choice buttons with the answer's letters
	 * mixed with random letters.
	 */
	private void changeImage()
	{
		this.charText0.setOnClickListener(this.charTextListener);
		this.charText1.setOnClickListener(this.charTextListener);
		this.charText2.setOnClickListener(this.charTextListener);
		this.charText3.setOnClickListener(this.charTextListener);
		this.nextButton.setVisibility(View.INVISIBLE);
		this.hint.setVisibility(View.INVISIBLE);
		this.choice0.setVisibility(View.VISIBLE);
		this.choice1.setVisibility(View.VISIBLE);
		this.choice2.setVisibility(View.VISIBLE);
		this.choice3.setVisibility(View.VISIBLE);
		this.choice4.setVisibility(View.VISIBLE);
		this.choice5.setVisibility(View.VISIBLE);
		this.choice6.setVisibility(View.VISIBLE);
		this.choice7.setVisibility(View.VISIBLE);
		
		// Pre-increments and then wraps, so the last index goes back to 0 and the index always
		// stays within images.
		this.currentImage = ++this.currentImage % this.images.length;
		
		this.changeImageViewPic.setImageResource(this.images[this.currentImage]);

		this.charText0.setText("_");
		this.charText1.setText("_");
		this.charText2.setText("_");
		this.charText3.setText("_");
		
	
		// Draws eight distinct numbers from 0 to 25 by shuffling tolalNos and taking the first
		// eight.
		int[] random = randomPick(this.tolalNos, this.sets.length);
		System.out.println("Random numbers" + random.length);
		for (int i = 0; i < random.length; i++)
		{
			this.sets[i] = random[i];
		}
		// Maps each drawn number to its letter, giving eight different random letters.
		String[] randString = new String[this.sets.length];
		for (int i = 0; i < random.length; i++)
		{
			randString[i] = this.alphabets[this.sets[i]];
		}
		
		// Puts the four answer letters in the first four slots, so the answer can always be
		// spelled. The four random letters left may repeat answer letters.
		randString[0] = this.currentString[this.currentImage][0];
		randString[1] = this.currentString[this.currentImage][1];
		randString[2] = this.currentString[this.currentImage][2];
		randString[3] = this.currentString[this.currentImage][3];

		// The returned array is sorted, so the buttons show the eight letters in alphabetical
		// order and their position gives no clue to the answer order.
		randString = randomStringPick(randString);
		this.choice0.setText(randString[0]);
		this.choice1.setText(randString[1]);
		this.choice2.setText(randString[2]);
		this.choice3.setText(randString[3]);
		this.choice4.setText(randString[4]);
		this.choice5.setText(randString[5]);
		this.choice6.setText(randString[6]);
		this.choice7.setText(randString[7]);
		

	}
	
	/**
	 * Releases any playing sound before the activity is torn down.
	 */
	@Override
	protected void onDestroy()
	{
		stopPlaying();
		super.onDestroy();
	}
	
	/**
	 * Stops and releases the current player and clears the field, so a second call does nothing.
	 */
	private void stopPlaying()
	{
		if (this.mp != null)
		{
			this.mp.stop();
			this.mp.release();
			this.mp = null;
		}
	}
	
	/**
	 * Copies the values into a list, shuffles it and returns the first n. Each value appears at
	 * most as often as in the input, and an n larger than array.length makes list.get throw
	 * IndexOutOfBoundsException.
	 */
	public static int[] randomPick(int[] array, int n)
	{
		// convert to list
		List<Integer> list = new ArrayList<Integer>(array.length);
		for (int i : array)
		{

			list.add(i);

		}

		Collections.shuffle(list);
		int[] answer = new int[n];
		for (int k = 0; k < n; ++k)
		{
			
			answer[k] = list.get(k);
			
		}
		return answer;

	}
	
	/**
	 * Returns a new array of the same strings, shuffled and then sorted. Because of the sort, the
	 * result is always in ascending order, and a null element makes Arrays.sort throw.
	 */
	public static String[] randomStringPick(String[] array)
	{
		// convert to list
		List<String> list = new ArrayList<String>(array.length);
		for(String s:array){
			list.add(s);
		}

		Collections.shuffle(list);
		String[] answer = new String[array.length];
		for (int k = 0; k < array.length; ++k)
		{
			
			answer[k] = list.get(k);
			
		}
		Arrays.sort(answer);
		return answer;

	}
	
}
