/*
 * Loads word and clue pairs into a map from each word to its clues. They come from a text file
 * named by two letters, in a folder chosen by the static useClues flag. The static helpers build a
 * fresh dictionary on every call. findClues and firstClue pick the file from a word's first two
 * letters. randomWord draws letter pairs until a file yields entries, then picks a word from it.
 */
package com.pelvivex.crosswordmaker.generator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class WordDictionary

{
    /**
     * Read by getFolder, so changing it switches the folder for every dictionary built afterwards.
     */
    public static boolean useClues = true;

    public static void setUseClues(boolean enabled) 
    {
        useClues = enabled; 
    } 

    HashMap<String, ArrayList<String>> clueMap;

    public static ArrayList<String> findClues(String word) 
    {
        // Words of up to two letters get no lookup; the first two characters, case included, name
        // the file that is read.
        if (word.length() <= 2) 
        { 
	    return null; 
	} 

        String letter1 = word.substring(0, 1);
        String letter2 = word.substring(1, 2);

        WordDictionary dictionary = new WordDictionary(letter1, letter2); 

        if (dictionary.clueMap.containsKey(word)) 
	{  
	    return dictionary.clueMap.get(word); 
	} 
        return null; 
    } 

    public static WordDictionary randomDictionary() 
    {	 
	WordDictionary dictionary = null;
        // Uppercase letters from 65 plus 0 to 25. A missing or empty file leaves the map empty, so
        // another pair is drawn.
        do 
        {
            String letter1 = ""+(char)(MathUtils.random(0, 25)+65);
            String letter2 = ""+(char)(MathUtils.random(0, 25)+65);
            dictionary = new WordDictionary(letter1, letter2);
        } 
	while (dictionary.isEmpty());
        return dictionary;
    } 

    public static WordClue randomWord() 
	{
	    long start = System.currentTimeMillis();
	    WordDictionary dictionary = WordDictionary.randomDictionary();
	    // HashMap iteration order is not sorted, so stepping the iterator index times picks a word
	    // by its position in that order.
	    int index = MathUtils.random(0, dictionary.clueMap.size() - 1);
	    Iterator<String> iterator = dictionary.clueMap.keySet().iterator();
	    
	    for (int i = 0; i < index; i++) 
	    { 
		iterator.next(); 
	    } 
	    
	    String word = iterator.next();
	    String clue = dictionary.clueMap.get(word).get(0);
	    
	    long elapsed = System.currentTimeMillis() - start;
	    Gdx.app.log("timer", "randomWordItem=" + elapsed);
	    
	    return new WordClue(word, clue);
	}  
	
	public static String getFolder() 
	{ 
	    return useClues ? "clue/" : "dict/"; 
	}  

    public static WordClue randomWordFrom(ArrayList<String> list) 
    {
        long start = System.currentTimeMillis();
        String word = list.get(MathUtils.random(0, list.size()-1));
        // May be null when no clue is found for the word.
        String clue = WordDictionary.firstClue(word);
        long elapsed = System.currentTimeMillis() - start;
        Gdx.app.log("timer", "randomWordItem with list=" + elapsed);
        return new WordClue(word, clue);
    }  

    // Reads alternating word and clue lines from the file named by the two letters
    public WordDictionary(String letter1, String letter2) 
    {   
	// For example, letters A and B with useClues set read clue/AB.txt.
	FileHandle dictionaryFileHandle =  Gdx.files.internal(WordDictionary.getFolder() + letter1 + letter2 + ".txt");

        String word;
        String clue;
	
        try 
	{
            this.clueMap = new HashMap<String, ArrayList<String>>();
            // clueMap is set before the file is opened, so a missing file or a read failure leaves
            // it empty, or holding the pairs read so far, after printing the stack trace.
            BufferedReader reader = new BufferedReader(new InputStreamReader(dictionaryFileHandle.read(), "iso-8859-5"));
	    
            while (true) 
	    {
                word = reader.readLine(); 
                // Reading stops at the end of the file, at an empty word line or at an empty clue
                // line.
                if (word == null || word.isEmpty()) {
                    break;  }
                clue = reader.readLine();
                if (clue.isEmpty()) {
                    break;  }
		
                // A repeated word keeps all its clues in file order, so firstClue returns the
                // first one in the file.
                if (!clueMap.containsKey(word)) {
                    clueMap.put(word, new ArrayList<String>());
                }
                clueMap.get(word).add(clue);
            } 
            reader.close();
        } 
	catch (UnsupportedEncodingException unsupportedEncoding) 
	{
	    unsupportedEncoding.printStackTrace();
        }
        catch (FileNotFoundException fileNotFound) 
	{	
	    fileNotFound.printStackTrace(); 
	} 
	catch (IOException ex) 
	{	
	    ex.printStackTrace(); 
	}
        catch (GdxRuntimeException gdxRuntimeException) 
	{	
	    gdxRuntimeException.printStackTrace(); 
	}
    } 

    public boolean isEmpty() 
    {	 
	return clueMap.size() == 0; 
    } 
	
    public static String firstClue(String word) 
    {	
	ArrayList<String> clues = WordDictionary.findClues(word);

	if (clues == null || clues.size() == 0) 
	{ 
	    return null; 
	} else { 
	    return clues.get(0); 
	}   
    }   
}
