package org.ralledex.games.animalbubble;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

/**
 * One sprite that either bursts outward in a straight line at a random angle until it has moved
 * 150 px, or moves vertically by speed times distChange.
 */
public class Particle {

	private int xpos; //current xPos of the particle
	private int ypos; //current yPos of the particle
	private int speed; //speed of the particle
	private Bitmap bitmap; //what bitmap to use to draw the particle
	private boolean dead; //true if this particle is finished being animated
	private boolean isBursting; //if the paticle is moving out in an arc
	private int totalXPosChange; //the total distance in the x dim the particle's traveled
	private int totalYPosChange; //the total distance in the y dim the particle's traveled
	private int burstDistLimit; //the distance the particle's supposed to travel till it's dead
	private double angle; //the angle of the particle's travel
	private boolean negBurst; //if the x value of the particle's travel's negative

	
	public Particle(int ScreenX, int startYPos, int yPosRange, int startXPos, int xPosRange, int minSpeed, int speedRange, Bitmap bitmap, boolean isBursting, Context context){
		//randomly set the x and y's
		xpos = (int) (Math.random() * xPosRange) + startXPos;
		ypos = (int) (Math.random() * yPosRange) + startYPos;
		speed = (int) (minSpeed + Math.random() * speedRange);
		this.bitmap = bitmap;
		this.isBursting = isBursting;
		
		if(isBursting){
			burstDistLimit = 150;
			angle = Math.random() * (Math.PI/2);
			
			int midX = startXPos + xPosRange/2;
			int midY = startYPos + yPosRange/2;
 
			// Particles left of the range midpoint burst leftward. Those above the midpoint get a
			// negated angle, so they move up and the others move down.
			if(xpos < midX) negBurst = true;
			if(ypos < midY) angle *= -1;
			
		}
	}
	public void updatePhysics(int distChange){
		
		if(!dead){//if this particle is already dead(gone off screen) then don't move it
			if(isBursting){//if the particles supposed to burst then change the motion based on that
				// Burst steps use half the speed, cast down: speed 5 and distChange 1 move 2 px in
				// x.
				int xPosChange = (int) (distChange * (speed/2.0));
				if(negBurst) xPosChange *= -1; //set the changes so that they fit in the arc
				int yPosChange = (int)(Math.abs(xPosChange) * Math.tan(angle));
				
				this.totalXPosChange += xPosChange;
				this.totalYPosChange += yPosChange;
				
				// Crossing 150 px on either axis ends the burst and marks the particle dead. It is
				// then no longer drawn or moved, even while still on screen.
				if(Math.abs(totalXPosChange)  > burstDistLimit || Math.abs(totalYPosChange)  > burstDistLimit){
	 					isBursting = false;
					markDead();
				} else {
					this.ypos += yPosChange;
					this.xpos += xPosChange;
					return;
				}
			}
			this.ypos += speed * distChange; //else just move vertically by speed * distChange
		}
		 
	}
	public void doDraw(Canvas canvas){

		if(!dead){
			canvas.drawBitmap(bitmap, xpos, ypos, null);
		}
	
	}
	public boolean outOfSight(){
		// Out of sight means the whole bitmap is above the top edge.
		return ypos <= (bitmap.getHeight() * -1);
	}
	public void markDead(){
		this.dead = true;
	}
	private int getNumRandom(int from, int to)
	{
		Random rng = new Random();
		return rng.nextInt(to) + from;
	}
}
