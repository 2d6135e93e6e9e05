/*
 * Runs a picture spelling game: a random picture is shown, and the player taps shuffled letter
 * buttons to fill a row of blank slots that must spell the picture's name. images and namesString
 * are parallel arrays read with the same index currentImage. chooseQuestion picks the word, builds
 * the blank row (LinearDyanLayout1) and the choice row (LinearDyanLayout2), and wires
 * choiceListener and resetListener to them. choiceListener checks a completed row against the word
 * and reveals the next button. Sounds go through the single shared mp field, which stopPlaying
 * releases before every new clip and on destroy.
 */
package com.brimetec.wordpuzzlesadv;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class FindWordLettersActivty extends Activity {
	/**
	 * Source of button positions for the choice row; chooseQuestion copies its first
	 * word-length-plus-two entries, so words can have at most 24 letters.
	 */
	int [] tolalNos = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25 };
	String [] alphabets = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
	private int currentImage=0;
	private ImageView changeImageViewPic;
	private ImageView nextButton,home,check;
	private int questionNumber=1;
	private Random random;
	private TextView ansText;
	String []currentString;
	String []questString;
	  
	/**
	 * Pool from which generateQuestString draws its two extra letters.
	 */
	String [] latters = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
	  
	/**
	 * The entry at index k must show the word at namesString[k], because both arrays are read with
	 * the same currentImage.
	 */
	int [] images={ 
				  R.drawable.a_apple,
				  R.drawable.e_elephant,
				  R.drawable.h_horse,
				  R.drawable.i_ice_cream,
				  R.drawable.j_juice,
				  R.drawable.m_mango,
				  R.drawable.o_orange,
				  R.drawable.p_parrot,
				  R.drawable.q_queen,
				  R.drawable.r_rabbit,
				  R.drawable.t_tiger,
				  R.drawable.u_umbrella,
				  R.drawable.y_yatch,
				  R.drawable.z_zebra,
				  R.drawable.g3_giraffe,
				  R.drawable.j2_jaguar_u,
				  R.drawable.k3_kangroo_u,
				  R.drawable.m3_monkey,
				  R.drawable.sea__octopus,
				  R.drawable.sea__penguin,
				  R.drawable.b5_banana,
				  R.drawable.c6_cherry,
				  R.drawable.g2_grapes,
				  R.drawable.g5_guava,
				  R.drawable.p6_papaya,
				  R.drawable.circle2,
				  R.drawable.squer2,
				  R.drawable.tringal2,
				  R.drawable.diamand2,
				  R.drawable.petagon2,
				  R.drawable.hexagon2,
				  R.drawable.hart2,
				  R.drawable.cylender2,
				  R.drawable.prism2,
				  R.drawable.pryamid2,
				  R.drawable.sh_sphere,
				  R.drawable.u3_unicycle,
				  R.drawable.bicycle,
				  R.drawable.scooter,
				  R.drawable.truck,
				  R.drawable.tractor,
				  R.drawable.train,
				  R.drawable.r3_rocket,
				  R.drawable.c_chalk,
				  R.drawable.c_cloud,
				  R.drawable.m_mirrer,
				  R.drawable.s_stamp,
				  R.drawable.j_jelly,
				  R.drawable.l_lotus,
				  R.drawable.p_pigen,
				  R.drawable.s_scale,
				  R.drawable.s_stick,
				  R.drawable.s_swing,
				  R.drawable.s_sword,
				  R.drawable.t_table,
				  R.drawable.t_troffee,
				  R.drawable.w_woman,
				  R.drawable.b_banana,
				  R.drawable.b_basket,
				  R.drawable.b_board,
				  R.drawable.c_camal,
				  R.drawable.c_chair,
				  R.drawable.e_eagle,
				  R.drawable.e_earth,
				  R.drawable.e_engine,
				  R.drawable.f_fruit,
				  R.drawable.a_apron,
				  R.drawable.w_water,
				  R.drawable.w_window,
				  R.drawable.u_uniform,
				  R.drawable.t_tongue,
				  R.drawable.t_teeth,
				  R.drawable.t_turtle,
				  R.drawable.s_snake,
				  R.drawable.p_potato,
				  R.drawable.o_ostrich,
				  R.drawable.n_nurse,
				  R.drawable.l_letter,
				  R.drawable.l_lemon,
				  R.drawable.l_laptop,
				  R.drawable.k_kettle,
				  R.drawable.h_hammer,
				  R.drawable.h_heart,
				  R.drawable.g_garden,
				  R.drawable.f_fingers,
				  R.drawable.f_flower,
				  R.drawable.e_elbow,
				  R.drawable.d_dress,
				  R.drawable.d_donkey,
				  R.drawable.c_crown,
				  R.drawable.c_crayon,
				  R.drawable.b_bottle,
				  R.drawable.b_block,
				  R.drawable.a_arrow,
				  R.drawable.x_xerox,
				  R.drawable.z_zigzag,
				  R.drawable.g_guitar,
				  R.drawable.h_house,
				  R.drawable.i_igloo,
				  R.drawable.j_jokar,
				  R.drawable.l_ladder,
				  R.drawable.p_peacock,
				  R.drawable.p_pencil,
				  R.drawable.q_queue,
				  R.drawable.q_quill,
				  R.drawable.r_rainbow,
				  R.drawable.s_spoon,
				  R.drawable.t_tamato,
				  R.drawable.u_umpire,
				  R.drawable.u_unicorn,
				  R.drawable.v_valcano,
				  R.drawable.v_violin,
				  R.drawable.v_vulture,
				  R.drawable.w_watch,
				  R.drawable.w_wheel,
				  R.drawable.b_balloon,
				  R.drawable.c_carrot,
				  
	};

	
	String [] namesString={"APPLE",
			"ELEPHANT",
			"HORSE",
			"ICECREAM",
			"JUICE",
			"MANGO",
			"ORANGE",
			"PARROT",
			"QUEEN",
			"RABBIT",
			"TIGER",
			"UMBRELLA",
			"YATCH",
			"ZEBRA",
			"GIRAFFE",
			"JAGUAR",
			"KANGAROO",
			"MONKEY",
			"OCTOPUS",
			"PENGUIN",
			"BANANA",
			"CHERRY",
			"GRAPES",
			"GUAVA",
			"PAPAYA",
			"CIRCLE",
			"SQUARE",
			"TRIANGLE",
			"DIAMOND",
			"PENTAGON",
			"HEXAGOAN",
			"HEART",
			"CYLINDER",
			"PRISM",
			"PYRAMID",
			"SPHERE",
			"UNICYCLE",
			"BICYCLE",
			"SCOOTER",
			"TRUCK",
			"TRACTOR",
			"TRAIN",
			"ROCKET",
			"CHALK",
			"CLOUD",
			"MIRRER",
			"STAMP",
			"JELLY",
			"LOTUS",
			"PIGEN",
			"SCALE",
			"STICK",
			"SWING",
			"SWORD",
			"TABLE",
			"TROFFEE",
			"WOMAN",
			"BANANA",
			"BASKET",
			"BOARD",
			"CAMAL",
			"CHAIR",
			"EAGLE",
			"EARTH",
			"ENGINE",
			"FRUIT",
			"APRON",
			"WATER",
			"WINDOW",
			"UNIFORM",
			"TONGUE",
			"TEETH",
			"TURTLE",
			"SNAKE",
			"POTATO",
			"OSTRICH",
			"NURSE",
			"LETTER",
			"LEMON",
			"LAPTOP",
			"KETTLE",
			"HAMMER",
			"HEART",
			"GARDEN",
			"FINGERS",
			"FLOWER",
			"ELBOW",
			"DRESS",
			"DONKEY",
			"CROWN",
			"CRAYON",
			"BOTTLE",
			"BLOCK",
			"ARROW",
			"XEROX",
			"ZIGZAG",
			"GUITAR",
			"HOUSE",
			"IGLOO",
			"JOKAR",
			"LADDER",
			"PEACOCK",
			"PENCIL",
			"QUEUE",
			"QUILL",
			"RAINBOW",
			"SPOON",
			"TAMATO",
			"UMPIRE",
			"UNICORN",
			"VALCANO",
			"VIOLIN",
			"VULTURE",
			"WATCH",
			"WHEEL",
			"BALLOON",
			"CARROT",
	};
	
	private MediaPlayer mp;
	/**
	 * One clip is chosen at random with random.nextInt for each correctly spelled word.
	 */
	int []praiseMp3={
			R.raw.awesome,
			R.raw.beautiful,
			R.raw.excellent,
			R.raw.fantastic,
			R.raw.great_job,
			R.raw.marvelous,
			R.raw.outstanding,
			R.raw.wonderful,
	};
	
	int []sets = {0,1,2,3,4,5,6,7,8};
	/**
	 * Only the length, 21, of this initial array matters: onCreate replaces it with 21 shuffled
	 * indices into images, of which chooseQuestion reads entries 0 to 19 through questionNumber.
	 */
	private int []randomImages = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20};
	/**
	 * Holds 0 to images.length-1 and is refilled before each reshuffle, so randomPick always draws
	 * from every picture.
	 */
	private int []tolalImages = new int [images.length];
	/**
	 * Counts finished question picks and sets the word-length limit in chooseQuestion.
	 */
	private int qestAttemped=0;
	private int maxButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_word_letters_page);
		 
		changeImageViewPic =(ImageView)findViewById(R.id.ChangePicture);  	  	
  	  	nextButton=(ImageView)findViewById(R.id.NextButton);
		home=(ImageView)findViewById(R.id.HomeButton);
		check=(ImageView)findViewById(R.id.checkButton);
		ansText=(TextView)findViewById(R.id.AnswertextView);
  	  
  	  	nextButton.setOnClickListener(nextButtonChangeImageListener);
  	  	nextButton.setVisibility(View.INVISIBLE);
  	  	home.setVisibility(View.INVISIBLE);
  	  	check.setVisibility(View.INVISIBLE);
  	  	// Shows images[0] only until chooseQuestion, a few lines below, replaces it with the first
  	  	// random picture.
  	  	changeImageViewPic.setImageResource(images[currentImage]);
		
		random=new Random();
		
			for(int i=0;i<images.length;i++){
	  		    tolalImages[i]=i;
	  	  }
	  		// Must run before chooseQuestion, which reads randomImages by questionNumber.
	  		randomImages=randomPick(tolalImages, randomImages.length);
			qestAttemped=0;
			chooseQuestion();
			
			home.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					
					onBackPressed();
				}
			});
	}
	
	
	OnClickListener choiceListener=new OnClickListener() {
		
		@Override
		public void onClick(View view) {
			// Slots are read back from the layout rather than kept in a field, because
			// chooseQuestion rebuilds them for every word.
			LinearLayout linearLayout1=(LinearLayout)findViewById(R.id.LinearDyanLayout1);
			LinearLayout linearLayout2=(LinearLayout)findViewById(R.id.LinearDyanLayout2);
			Button []btnTag=new Button[linearLayout1.getChildCount()];
			for(int i=0;i<linearLayout1.getChildCount();i++){
				btnTag[i]=(Button)linearLayout1.getChildAt(i);
			}
			Button btn=(Button)view;
			String buttonChar=btn.getText().toString();
			
			// Fill the first empty slot with the chosen letter
			for(int i=0;i<btnTag.length;i++){
				if(btnTag[i].getText()=="_"){
					btnTag[i].setText(buttonChar);
					
					stopPlaying();
					mp=MediaPlayer.create(FindWordLettersActivty.this,R.raw.coin);
					mp.start();
					
					break;
				}
			}
			// Builds two strings: ansString joins only the filled slots for the on-screen answer,
			// and fullString joins every slot, so it keeps any blank markers.
			String ansString="";
			String fullString="";
			ansText.setText(ansString);
			for(int i=0;i<btnTag.length;i++){
				if(btnTag[i].getText()!="_"){
					ansString+=btnTag[i].getText();
							
				}
				fullString+=btnTag[i].getText();
			}
			ansText.setText(ansString);
			// The answer is judged only once no slot is blank. For example, with the word MANGO
			// and slots M,A,N,G,O, ansString is MANGO and the match succeeds. A full but wrong row
			// only shows the toast, and the player then taps slots to clear them.
			if(!fullString.contains("_")){
				if(ansString.equalsIgnoreCase(namesString[currentImage])){
					Toast.makeText(getApplicationContext(), "Great job. Try for next one", Toast.LENGTH_SHORT).show();
					stopPlaying();
					mp=MediaPlayer.create(FindWordLettersActivty.this,praiseMp3[random.nextInt(praiseMp3.length)]);
					mp.start();
					nextButton.setVisibility(View.VISIBLE);
					// Hiding the choice row and removing the slot listeners freezes the solved
					// word until the next button is pressed.
					linearLayout2.setVisibility(LinearLayout.INVISIBLE);
					for(int i=0;i<btnTag.length;i++){
						btnTag[i].setOnClickListener(null);
					}
					
				}else{
					Toast.makeText(getApplicationContext(), "Wrong, Try again", Toast.LENGTH_SHORT).show();
				}
				
			}
			
		}
	};
	
	/**
	 * Each slot carries this listener, so tapping a filled slot turns it back into a blank.
	 * Because choiceListener fills the first blank from the left, the next chosen letter may land
	 * in this slot.
	 */
	OnClickListener resetListener=new OnClickListener() {
		
		@Override
		public void onClick(View view) {
			
			Button btn=(Button)view;
			btn.setText("_");
			stopPlaying();
			mp=MediaPlayer.create(FindWordLettersActivty.this,R.raw.coin);
			mp.start();
		}
	};
	
	View.OnClickListener nextButtonChangeImageListener=new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			
  	    	// chooseQuestion hides these three views again as well.
  	    	nextButton.setVisibility(View.INVISIBLE);
  	    	home.setVisibility(View.INVISIBLE);
  	    	check.setVisibility(View.INVISIBLE);
  	    	chooseQuestion();
  	    	}
  		};
	
  		/**
  		 * Picks the next word and rebuilds both button rows for it. The do-while keeps taking the
  		 * next entry of randomImages until the word fits maxButton. maxButton is 5 for the first
  		 * five words, 6 for the next five, and 8 after that. For example, with qestAttemped at 3,
  		 * ELEPHANT (8 letters) is skipped and APPLE (5 letters) is accepted. Skipped words still
  		 * advance questionNumber.
  		 */
  		private void chooseQuestion() {
			
  			nextButton.setVisibility(View.INVISIBLE);
  	    	check.setVisibility(View.INVISIBLE);
  	    	home.setVisibility(View.INVISIBLE);
  	    	// Skip words longer than the current difficulty allows
  	    	do{
  	    	currentImage=randomImages[questionNumber-1];
  	    	currentString=convertToString(namesString[currentImage]);
  	    	questionNumber++;
  	    	// Called after the increment, so questionNumber wraps back to 1 with a fresh shuffle
  	    	// once it passes 20.
  	    	CheckQuestionLimit();
  	    	if(qestAttemped<5){
  	    		maxButton=5;
  	    	}else if(qestAttemped<10 && qestAttemped>=5){
  	    		maxButton=6;
  	    	}else{
  	    		maxButton=8;
  	    	}
  	    		
  	    	}while(currentString.length>maxButton);
  	    	// Only the accepted word counts toward the difficulty steps; skipped words do not.
  	    	qestAttemped++;
  	    	ansText.setText("");
  	    	changeImageViewPic.setImageResource(images[currentImage]);
  	  		LinearLayout linearLayout1=(LinearLayout)findViewById(R.id.LinearDyanLayout1);
  	  		LinearLayout linearLayout2=(LinearLayout)findViewById(R.id.LinearDyanLayout2);
  	  		linearLayout2.setVisibility(LinearLayout.VISIBLE);
  	  		// Clears the previous word's buttons before the new ones are added.
  	  		linearLayout1.removeAllViews();
  	  		linearLayout2.removeAllViews();
  			currentString=convertToString(namesString[currentImage]);
  			questString=generateQuestString(namesString[currentImage]);
  			// The letters are shuffled here, and the buttons are placed in a second random order
  			// further below.
  			questString=randomStringPick(questString);
  			// A width of 0 with weight 1 makes every button in a row take an equal share of the
  			// row's width. The same params object is shared by all buttons in both rows.
  			LinearLayout.LayoutParams btnTagParams=new LinearLayout.LayoutParams
  			(0,LinearLayout.LayoutParams.WRAP_CONTENT);
  			btnTagParams.weight=1;
  			btnTagParams.setMargins(2, 0, 0, 0);
  			for(int i=0;i<currentString.length;i++){
  				Button btnTag=new Button(this);
  				btnTag.setLayoutParams(btnTagParams);
  				btnTag.setText("_");
  				btnTag.setId(i);
  				btnTag.setOnClickListener(resetListener);
  				btnTag.setBackgroundResource(R.drawable.custom_btn_black_pearl);
  				btnTag.setTextAppearance(getApplicationContext(),R.style.btnStyleBlackpearl);
  				btnTag.setTextSize(27f);
  				linearLayout1.addView(btnTag);
  			}
  			Button []btn=new Button[questString.length];
  			for(int i=0;i<questString.length;i++){
  				btn[i]=new Button(this);
  				btn[i].setId(i);
  				btn[i].setText(questString[i]);
  				btn[i].setLayoutParams(btnTagParams);
  				btn[i].setBackgroundResource(R.drawable.custom_btn_beige);
  				btn[i].setTextAppearance(getApplicationContext(),R.style.btnStyleBeige);
  				btn[i].setTextSize(25f);
  				btn[i].setOnClickListener(choiceListener);
  			}
  			
  			// randomPick with pick equal to the length returns a full permutation of 0 to n-1, so
  			// each choice button is added exactly once, in a random position.
  			int[] setNoInt = new int[questString.length];
  			for(int i=0;i<questString.length;i++){
  				setNoInt[i]=tolalNos[i];
  			}
  			setNoInt=randomPick(setNoInt,questString.length);
  			for(int i=0;i<questString.length;i++){
  				linearLayout2.addView(btn[setNoInt[i]]);
  			}

		}

		/**
		 * Once all 20 readable entries of randomImages are used, starts a new round from a new
		 * random selection of pictures.
		 */
		private void CheckQuestionLimit() {
			if(questionNumber>20){
	    		questionNumber=1;
	    		for(int i=0;i<images.length;i++){
	    		    tolalImages[i]=i;
	    	  }
	    	  randomImages=randomPick(tolalImages, randomImages.length);
	    		
	    	}
			
		}


		// Letters of the word plus two random extra letters
		private String [] generateQuestString(String str) {
			String[] newStr=new String[str.length()+2];
			for(int i=0;i<str.length();i++){
				char chr=str.charAt(i);
				newStr[i]=String.valueOf(chr);
			}
			newStr[newStr.length-2]=latters[random.nextInt(latters.length)];
			newStr[newStr.length-1]=latters[random.nextInt(latters.length)];
			return newStr;
		}


		/**
		 * Splits the word into one single-character string per position. chooseQuestion uses the
		 * resulting length both for the difficulty check and for the number of slots.
		 */
		private String [] convertToString(String str) {
			String []newStr=new String[str.length()];
			for(int i=0;i<str.length();i++){
				char chr=str.charAt(i);
				newStr[i]=String.valueOf(chr);
			}
			return newStr;
			
		}
		
		
		@Override
		protected void onDestroy(){
			// Releases any clip still held before the activity goes away.
			stopPlaying();
			super.onDestroy();
		}
		
		/**
		 * Setting mp to null after release makes a second call do nothing. Calling this before
		 * every MediaPlayer.create keeps at most one player alive.
		 */
		private void stopPlaying(){
  		  if(mp!=null){
  			  mp.stop();
  			  mp.release();
  			  mp=null;
  		  }
  	  }	
		
			/**
			 * Copies the values into a list, shuffles it, and returns the first pick entries. Pick
			 * equal to array.length yields a permutation. A larger pick fails in characters.get
			 * with IndexOutOfBoundsException, and pick 0 returns an empty array.
			 */
			public static int[] randomPick(int[] array, int pick){
				
				 List<Integer> characters = new ArrayList<Integer>( array.length );
				 for (int i : array) {
				    characters.add( i );
				}
				Collections.shuffle( characters );

				int[] answer = new int[pick];
				for ( int i = 0; i < pick; i++ ) {
				    answer[i] = characters.get(i);
				}
			    return answer;
			}
			
			/**
			 * The returned order comes only from the shuffled copy in characters. The sort works
			 * through Arrays.asList, which writes to the argument array itself and orders it by
			 * string length. The list sort is stable, so it leaves an array of one-letter strings
			 * in its existing order.
			 */
			public static String[] randomStringPick(String[] array){
				
				final int size=array.length;
				 List<String> characters = new ArrayList<String>( array.length );
				 for (String chars : array) {
				    characters.add( chars );
				}
				Collections.shuffle( characters );
				Collections.sort(Arrays.asList(array),new Comparator<String>() {
					
					@Override
					public int compare(String s1, String s2) {
						return s1.length()-s2.length();
					}
					
				});

				String[] answer = new String[array.length];
				for ( int i = 0; i < size; i++ ) {
				    answer[i] = characters.get(i);
				}
			    return answer;
			}
		
}
