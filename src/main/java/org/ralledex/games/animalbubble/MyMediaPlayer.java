/*
 * Plays raw sound resources through two static MediaPlayer slots. One slot is shared by looping
 * background music and one-shot sounds, and the other holds further effects. Each play method
 * first stops and releases whatever its slot holds, so a slot owns at most one player, and a
 * one-shot sound replaces the background music. Errors are printed and swallowed.
 */
package org.ralledex.games.animalbubble;

import android.content.Context;
import android.media.MediaPlayer;

public class MyMediaPlayer {
	public static MediaPlayer mediaPlayer;
	public static MediaPlayer mediaPlayerOther;
	
	public static void playingSoundOthers(Context context,int idResource) {
        try {  
        	MyMediaPlayer.stopPlayingOther();
            // MediaPlayer.create returns null when the resource cannot be prepared; the next call
            // then throws and the catch below logs it.
            mediaPlayerOther = MediaPlayer.create(context,idResource);  
            mediaPlayerOther.start();
            // On completion the player is released and the slot cleared, so a finished effect
            // holds no native resources.
            mediaPlayerOther.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {   
                public void onCompletion(MediaPlayer mediaPlayer) {  
                	MyMediaPlayer.stopPlayingOther();
                }
            });
            
        } catch (Exception e) {  
               e.printStackTrace();  
        }
 
	}
	
	public static void stopPlayingOther() {
	   try {
          if (mediaPlayerOther!=null) {
        	  if (mediaPlayerOther.isPlaying()) {
        		  mediaPlayerOther.stop();
        	  }
        	  mediaPlayerOther.reset();
          	  mediaPlayerOther.release();
          	  mediaPlayerOther = null;
          }
	   } catch (IllegalStateException e) {
 	         e.printStackTrace();  
	   }
	} 
    public static void playingSoundBg(Context context,int idResource) {

        try {  
        	stopPlaying();
            mediaPlayer = MediaPlayer.create(context,idResource);  
            // Looping with no completion listener keeps the music playing until stopPlaying or
            // another call on this slot replaces it.
            mediaPlayer.setLooping(true);
            mediaPlayer.start();

        } catch (Exception e) {  
               e.printStackTrace();  
        }  	
	}
	public static void playingSound(Context context,int idResource) {
        try {  
        	stopPlaying();
            mediaPlayer = MediaPlayer.create(context,idResource);  
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {   
                public void onCompletion(MediaPlayer mediaPlayer) {  
                	MyMediaPlayer.stopPlaying();
                }
            });
            
        } catch (Exception e) {  
               e.printStackTrace();  
        }  	
	}
	private static String getStringResourceByName(Context context,String nameResource) {
	    String valueResources = null;
	    String packageName = null;
	    try {
		    packageName = context.getPackageName();
		    
		        // A resource name that does not resolve to an id yields a single space; null comes
		        // back only if reading the package name throws.
		        valueResources = " ";
		    
		        int resId = context.getResources().getIdentifier(nameResource, "string", packageName);
	            if (resId != 0) {
	            	valueResources = context.getString(resId);
	            	
	            }		    
	        
        } catch(Exception e){
                   e.printStackTrace();
        }
        return valueResources;
	}
	
	public static void stopPlaying() {
       try {
          if (mediaPlayer!=null) {
        	  if (mediaPlayer.isPlaying()) {
        		  mediaPlayer.stop();
        	  }
        	  // Reset and release free the native player; setting the field to null lets later
        	  // calls skip this slot.
        	  mediaPlayer.reset();
          	  mediaPlayer.release();
          	  mediaPlayer = null;
          }
       } catch (IllegalStateException e) {
	         e.printStackTrace();  
       }
	}
}
