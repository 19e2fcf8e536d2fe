/*
 * Breaks an IPA transcription into styled TextView chips, one per symbol occurrence, then appends
 * chips for sounds easily confused with the ones found. splitter scans two-character symbols
 * first, counting each and removing it from the string, then does the same for single symbols.
 * Every symbol found is looked up in the static noise groups, which start empty, so init must run
 * before splitter for any suggestions to appear. wordNoise is static state shared by all calls and
 * is cleared at the start of each one.
 */
package com.cytania.ipaphonetics.ipaClass;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public class IPASplitter {
    private static String[] singleIPA = {"b", "d", "f", "ɡ", "h", "j", "k", "l", "m", "n", "ŋ", "p", "r", "s", "ʃ", "t", "θ", "ð", "v", "w", "z", "ʒ", "ʌ", "ɑ", "æ", "e", "ə", "ɜ", "ɪ", "i", "ɑ", "ɔ", "ʊ", "u", "ˈ", "ː"};
    /**
     * These are matched before the singles so that, for example, "tʃ" gives one chip rather than
     * "t" and "ʃ".
     */
    private static String[] doubleIPA = {"dʒ", "tʃ","aɪ","aʊ","eɪ","oʊ","ɔɪ"};
    // groups of sounds that are easily confused with each other
    private static ArrayList<String[]> noise = new ArrayList<>();
    /**
     * Confusable suggestions for the word being split; cleared at the start of each splitter call.
     */
    private static HashSet<String> wordNoise = new HashSet<>();

    /**
     * Uses the caller's layout params unchanged, so one params object can be shared by many chips;
     * the background is fixed red.
     */
    public static TextView stylingTextView(String text, Context context,FlowLayout.LayoutParams layoutParams) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(18);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(40,15,40,15);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setBackgroundColor(Color.parseColor("#F25F55"));

        return textView;
    }
    /**
     * Color must be a string Color.parseColor accepts, such as "#F25F55"; otherwise parseColor
     * throws IllegalArgumentException.
     */
    public static TextView stylingTextView(String text, Context context,String color) {
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT,
                FlowLayout.LayoutParams.WRAP_CONTENT
        );

        layoutParams.setMargins(15,10,15,10);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(18);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(40,15,40,15);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setBackgroundColor(Color.parseColor(color));

        return textView;
    }
    /**
     * Collects every other member of every group containing ipa, so "t", which is in {"t","d"} and
     * {"t","r","tʃ"}, gives d, r, tʃ. Returns an empty list, never null, when no group matches.
     */
    public static ArrayList<String> findNoise(String ipa) {
        ArrayList<String> ipaList = new ArrayList<>();
        for (String[] ipaGroup : noise) {
            if(Arrays.asList(ipaGroup).contains(ipa))
                for (int i =0; i < ipaGroup.length;i++) {
                    if(!ipa.equals(ipaGroup[i]))
                        ipaList.add(ipaGroup[i]);
                }
        }

        return ipaList;
    }
    public static ArrayList<TextView> getTextViewFromHashSet(HashSet<String> hashSet,Context context,String color) {
        ArrayList<TextView> hashSetArray = new ArrayList<>();
        // Chips come out in HashSet iteration order, not the order the suggestions were added.
        for (String word: hashSet) {
            TextView textView = stylingTextView(word,context,color);
            hashSetArray.add(textView);
        }
        return hashSetArray;
    }
    /**
     * Appends groups, so each further call adds the same groups again.
     */
    public static void init() {
        noise.add(new String[]{"b","p"});
        noise.add(new String[]{"k","ɡ"});
        noise.add(new String[]{"dʒ","ʒ"});
        noise.add(new String[]{"z","s", "ʃ"});
        noise.add(new String[]{"t","d"});
        noise.add(new String[]{"v","w"});
        noise.add(new String[]{"θ","ð"});
        noise.add(new String[]{"æ","ɑ", "ɔ"});
        noise.add(new String[]{"u","ʊ"});
        noise.add(new String[]{"n","ŋ"});
        noise.add(new String[]{"ɪ","i"});
        noise.add(new String[]{"t","r","tʃ"});
    }
    /**
     * Returns one styled view per symbol occurrence, doubles first and then singles, followed by
     * this word's confusable suggestions.
     */
    public static ArrayList<TextView> splitter(String ipa, Context context) {
        ArrayList<TextView> list = new ArrayList<>();
        wordNoise.clear();
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT,
                FlowLayout.LayoutParams.WRAP_CONTENT
        );
        // This single params object is shared by every symbol chip of this call.
        layoutParams.setMargins(20,15,20,15);

        for (String str1: doubleIPA) {
            if(ipa.contains(str1)) {
                // Occurrences equal the characters removed divided by the symbol length: "tʃɜːtʃ"
                // is 6 long, 2 after removing "tʃ", so (6-2)/2 gives 2 chips.
                for (int i = 0; i < (ipa.length()-ipa.replace(str1,"").length()) / str1.length(); i++) {
                    list.add(stylingTextView(str1,context,layoutParams));
                }
                // Removing the match keeps its letters from being counted again as single symbols.
                ipa = ipa.replace(str1,"");
                // The cap is checked before adding, so one addAll can take the set past 6, e.g.
                // from 5 to 8.
                if(IPASplitter.findNoise(str1) != null && wordNoise.size() < 6){
                    wordNoise.addAll(IPASplitter.findNoise(str1));
                }
            }
        }
        // Chips follow list order, not their order in the word; characters in neither list get no
        // chip.
        for (String str: singleIPA) {
            if(ipa.contains(str)){
                for (int i = 0; i < (ipa.length()-ipa.replace(str,"").length()) / str.length(); i++) {
                    list.add(stylingTextView(str,context,layoutParams));
                }
                if(IPASplitter.findNoise(str) != null && wordNoise.size() < 6) {
                    wordNoise.addAll(IPASplitter.findNoise(str));
                }

                ipa = ipa.replace(str,"");
            }
        }
        UkataLogger.i(list.size() + " items previous");
        // Suggestions go after all symbol chips, in the same red as the symbol chips.
        list.addAll(getTextViewFromHashSet(wordNoise,context,"#F25F55"));
        UkataLogger.i(list.size() + " items after");
        return list;
    }

}
