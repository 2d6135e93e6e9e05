/*
 * Runs a spelling game: it shows a picture and eight letter buttons, and the player taps letters
 * to fill four slots until they spell the pictured word. The images and currentString arrays are
 * parallel, and currentImage indexes both. onCreate and the next-button listener each build a
 * round the same way: pick eight random letters, overwrite four of them with the word's letters,
 * sort them, and lay them out as two rows of four buttons. choiceListener fills the slots and
 * checks the word once all four are set, and stopPlaying releases the previous MediaPlayer before
 * each new sound.
 */
package com.brimetec.wordpuzzlesadv;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

public class AdvanceActivty extends Activity {
	private ImageView changeImageViewPic, nextButton, home, check;
	private Button choice0, choice1, choice2, choice3;
	private TextView charText0, charText1, charText2, charText3;
	private MediaPlayer mp;
	/**
	 * Index shared by images and currentString; both arrays hold 36 entries in matching order, so
	 * index 0 is the duck picture and "DUCK".
	 */
	private int currentImage = 0;
	Random randomInt = new Random();
	/**
	 * Indices 0 to 25 into alphabets; randomPick draws eight distinct ones from here.
	 */
	int[] tolalNos = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
			25 };
	String[] alphabets = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
			"S", "T", "U", "V", "W", "X", "Y", "Z" };

	int[] images = { R.drawable.d3_duck_60, R.drawable.b4_bear, R.drawable.n1_nest_60, R.drawable.s1_ship_60,
			R.drawable.w3_wool_60, R.drawable.b_ball_60, R.drawable.i3_iron_60, R.drawable.n2_nail_60,
			R.drawable.t1_tree_60, R.drawable.y3_yolk_60, R.drawable.d1_doll_60, R.drawable.k2_king_60,
			R.drawable.f_fish_60, R.drawable.m1_moon_60, R.drawable.z3_zero_60, R.drawable.d2_drum_60,
			R.drawable.f1_flag_60, R.drawable.l3_lamp_60, R.drawable.d4_door_60, R.drawable.y2_yoyo_60,
			R.drawable.g_goat_60, R.drawable.f4_frog_u, R.drawable.k_kite_60, R.drawable.l_lion_60,
			R.drawable.j1_jeep_60, R.drawable.b_book, R.drawable.b_boot, R.drawable.b_bulb, R.drawable.c_cake,
			R.drawable.c_comb, R.drawable.d_deer, R.drawable.h_horn, R.drawable.l_leaf, R.drawable.l_lock,
			R.drawable.r_road, R.drawable.w_well };

	String[][] currentString = { { "D", "U", "C", "K" }, { "B", "E", "A", "R" }, { "N", "E", "S", "T" },
			{ "S", "H", "I", "P" }, { "W", "O", "O", "L" }, { "B", "A", "L", "L" }, { "I", "R", "O", "N" },
			{ "N", "A", "I", "L" }, { "T", "R", "E", "E" }, { "Y", "O", "L", "K" }, { "D", "O", "L", "L" },
			{ "K", "I", "N", "G" }, { "F", "I", "S", "H" }, { "M", "O", "O", "N" }, { "Z", "E", "R", "O" },
			{ "D", "R", "U", "M" }, { "F", "L", "A", "G" }, { "L", "A", "M", "P" }, { "D", "O", "O", "R" },
			{ "Y", "O", "Y", "O" }, { "G", "O", "A", "T" }, { "F", "R", "O", "G" }, { "K", "I", "T", "E" },
			{ "L", "I", "O", "N" }, { "J", "E", "E", "P" }, { "B", "O", "O", "K" }, { "B", "O", "O", "T" },
			{ "B", "U", "L", "B" }, { "C", "A", "K", "E" }, { "C", "O", "M", "B" }, { "D", "E", "E", "R" },
			{ "H", "O", "R", "N" }, { "L", "E", "A", "F" }, { "L", "O", "C", "K" }, { "R", "O", "A", "D" },
			{ "W", "E", "L", "L" } };

	/**
	 * Holds the eight letter indices picked for the current round and is overwritten every round.
	 */
	int[] sets = { 0, 1, 2, 3, 4, 5, 6, 7, 8 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_letters_words);

		// preImage is 0 on the first call, so the reroll only happens when the first draw is 0. A
		// second 0 is still kept. nextInt(images.length - 1) yields 0 to 34.
		int preImage = currentImage;
		currentImage = randomInt.nextInt(images.length - 1);
		if (preImage == currentImage) {
			currentImage = randomInt.nextInt(images.length - 1);
		}

		changeImageViewPic = (ImageView) findViewById(R.id.ChangePicture);
		nextButton = (ImageView) findViewById(R.id.NextButton);
		home = (ImageView) findViewById(R.id.HomeButton);
		check = (ImageView) findViewById(R.id.checkButton);

		choice0 = (Button) findViewById(R.id.choice0);
		choice1 = (Button) findViewById(R.id.choice1);
		choice2 = (Button) findViewById(R.id.choice2);
		choice3 = (Button) findViewById(R.id.choice3);

		charText0 = (Button) findViewById(R.id.Char0);
		charText1 = (Button) findViewById(R.id.Char1);
		charText2 = (Button) findViewById(R.id.Char2);
		charText3 = (Button) findViewById(R.id.Char3);

		nextButton.setOnClickListener(nextButtonChangeImageListener);
		choice0.setOnClickListener(choiceListener);
		choice1.setOnClickListener(choiceListener);
		choice2.setOnClickListener(choiceListener);
		choice3.setOnClickListener(choiceListener);

		// Next, home and check start hidden; only choiceListener reveals Next, after a correct
		// word.
		nextButton.setVisibility(View.INVISIBLE);
		home.setVisibility(View.INVISIBLE);
		check.setVisibility(View.INVISIBLE);
		changeImageViewPic.setImageResource(images[currentImage]);
		// "_" marks an empty slot; choiceListener finds the first slot still holding it and tests
		// for it before checking the word.
		charText0.setText("_");
		charText1.setText("_");
		charText2.setText("_");
		charText3.setText("_");

		// getting alphabet and right choice same to the word
		int[] random = randomPick(tolalNos, 8);
		System.out.println("Random numbers" + random.length);
		for (int i = 0; i < random.length; i++) {
			sets[i] = random[i];
		}

		String[] randString = new String[8];

		// All eight picks are distinct, but the four that stay after the word letters are written
		// into slots 0-3 may repeat a word letter. For DUCK, a leftover pick of "C" shows two C
		// buttons.
		for (int i = 0; i < random.length; i++) {
			randString[i] = alphabets[sets[i]];

		}
		randString[0] = currentString[currentImage][0];
		randString[1] = currentString[currentImage][1];
		randString[2] = currentString[currentImage][2];
		randString[3] = currentString[currentImage][3];

		// Sorting after the shuffle makes the button order alphabetical, so the word's letters do
		// not sit in spelling order in the first four buttons.
		randString = randomStringPick(randString);

		// ground clearified for layout
		LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout3);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Every word has four letters, so totalAlp is 8 and totalRow becomes 2. That gives 8
		// buttons with pos 0 to 7, matching the length of randString.
		int totalAlp = currentString[0].length + 4;
		int totalRow = 1;
		if (totalAlp > 4 && totalAlp < 9) {
			totalRow = 2;
		}
		if ((totalAlp >= 9) && (totalAlp < 13)) {
			totalRow = 3;
		}
		for (int i = 0; i < totalRow; i++) {
			LinearLayout row = new LinearLayout(this);
			row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			for (int j = 0; j < 4; j++) {
				Button btnTag = new Button(this);
				btnTag.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				int pos = i * 4 + j;
				btnTag.setText(randString[pos]);
				// Generated buttons get ids 1 to 8 from their position.
				btnTag.setId(pos + 1);
				btnTag.setOnClickListener(choiceListener);
				row.addView(btnTag);
			}
			layout.addView(row);
		}
		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * Shared by the four fixed choice buttons and every generated letter button; each tap writes
	 * the button's text into the next empty slot.
	 */
	View.OnClickListener choiceListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Button btn = (Button) v;
			String buttonChar = btn.getText().toString();

			if (charText0.getText() == "_") {
				charText0.setText(buttonChar);
			}

			else if (charText1.getText() == "_") {
				charText1.setText(buttonChar);
			}

			else if (charText2.getText() == "_") {
				charText2.setText(buttonChar);
			}

			else {
				// Reached only when the first three slots are filled, so the fourth slot takes the
				// letter. Once all four hold letters, any further tap replaces only this last
				// slot.
				charText3.setText(buttonChar);
			}

			// Releases the previous player before creating a new one, so rapid taps do not leave
			// several players running.
			stopPlaying();

			mp = MediaPlayer.create(AdvanceActivty.this, R.raw.coin);
			mp.start();

			// The word is checked only after all four slots are filled.
			if (charText0.getText() != "_" && charText1.getText() != "_" && charText2.getText() != "_"
					&& charText3.getText() != "_") {
				// Compares slot by slot against the current word, ignoring case; every position
				// must match.
				if (currentString[currentImage][0].equalsIgnoreCase((String) charText0.getText())
						&& currentString[currentImage][1].equalsIgnoreCase((String) charText1.getText())
						&& currentString[currentImage][2].equalsIgnoreCase((String) charText2.getText())
						&& currentString[currentImage][3].equalsIgnoreCase((String) charText3.getText())) {
					Toast.makeText(getApplicationContext(), "Great job. Try for next one", Toast.LENGTH_SHORT).show();

					stopPlaying();

					mp = MediaPlayer.create(AdvanceActivty.this, R.raw.great_job);
					mp.start();
					nextButton.setVisibility(View.VISIBLE);
					home.setVisibility(View.INVISIBLE);
					check.setVisibility(View.INVISIBLE);

					choice0.setVisibility(View.INVISIBLE);
					choice1.setVisibility(View.INVISIBLE);
					choice2.setVisibility(View.INVISIBLE);
					choice3.setVisibility(View.INVISIBLE);
				}

				else {
					// On a wrong word, all four slots reset to "_" so the player starts spelling
					// again. The letter buttons stay as they are.
					Toast.makeText(getApplicationContext(), "Wrong, Try again", Toast.LENGTH_SHORT).show();
					charText0.setText("_");
					charText1.setText("_");
					charText2.setText("_");
					charText3.setText("_");
				}

			}
		}
	};

	/**
	 * Advances to the next picture in array order rather than at random, then rebuilds the letter
	 * buttons as onCreate does.
	 */
	View.OnClickListener nextButtonChangeImageListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			nextButton.setVisibility(View.INVISIBLE);
			home.setVisibility(View.INVISIBLE);
			check.setVisibility(View.INVISIBLE);

			choice0.setVisibility(View.VISIBLE);
			choice1.setVisibility(View.VISIBLE);
			choice2.setVisibility(View.VISIBLE);
			choice3.setVisibility(View.VISIBLE);

			currentImage = currentImage + 1;
			// Wraps past the end: from index 35, 36 % 36 gives 0.
			currentImage = currentImage % images.length;
			changeImageViewPic.setImageResource(images[currentImage]);
			charText0.setText("_");
			charText1.setText("_");
			charText2.setText("_");
			charText3.setText("_");

			// getting alphabet and right choice same to the word
			int[] random = randomPick(tolalNos, 8);
			System.out.println("Random numbers" + random.length);
			for (int i = 0; i < random.length; i++) {
				sets[i] = random[i];
			}

			String[] randString = new String[8];

			for (int i = 0; i < random.length; i++) {
				randString[i] = alphabets[sets[i]];

			}
			randString[0] = currentString[currentImage][0];
			randString[1] = currentString[currentImage][1];
			randString[2] = currentString[currentImage][2];
			randString[3] = currentString[currentImage][3];

			randString = randomStringPick(randString);

			// ground clearified for layout
			LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout3);
			// Drops the previous round's rows; without this, each round would append eight more
			// buttons below the old ones.
			layout.removeAllViews();
			int totalAlp = currentString[0].length + 4;
			int totalRow = 1;
			if (totalAlp > 4 && totalAlp < 9) {
				totalRow = 2;
			}
			if ((totalAlp >= 9) && (totalAlp < 13)) {
				totalRow = 2;
			}

			for (int i = 0; i < totalRow; i++) {
				LinearLayout row = new LinearLayout(AdvanceActivty.this);
				row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				for (int j = 0; j < 4; j++) {
					Button btnTag = new Button(AdvanceActivty.this);
					btnTag.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
					int pos = i * 4 + j;
					btnTag.setText(randString[pos]);
					btnTag.setId(pos + 1);
					btnTag.setOnClickListener(choiceListener);
					row.addView(btnTag);
				}
				layout.addView(row);
			}

		}

	};

	@Override
	protected void onDestroy() {
		// Frees any player still held when the activity goes away.
		stopPlaying();
		super.onDestroy();
	}

	/** Stop the music */
	private void stopPlaying() {
		if (mp != null) {
			mp.stop();
			mp.release();
			mp = null;
		}
	}

	/**
	 * Returns n distinct elements of array in random order by shuffling a boxed copy and taking
	 * the first n. The input array is not changed, and n must not exceed array.length.
	 */
	public static int[] randomPick(int[] array, int n) {

		ArrayList<Integer> intArray = new ArrayList<Integer>(array.length);

		for (int i : array) {
			intArray.add(i);

		}
		Collections.shuffle(intArray);
		int[] ans = new int[n];
		for (int i = 0; i < n; i++) {
			ans[i] = intArray.get(i);
		}
		return ans;
	}

	/**
	 * Returns a new array with the same strings as the input, in sorted order.
	 */
	public static String[] randomStringPick(String[] array) {

		ArrayList<String> stringArray = new ArrayList<String>(array.length);

		for (String i : array) {
			stringArray.add(i);

		}
		Collections.shuffle(stringArray);
		String[] ans = new String[array.length];
		for (int i = 0; i < array.length; i++) {
			ans[i] = stringArray.get(i);
		}
		// This sort overrides the shuffle above, so the result is always in natural string order,
		// for example D, E, K, U.
		Arrays.sort(ans);
		return ans;
	}

}
