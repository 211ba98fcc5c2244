package org.ralledex.games.animalbubble;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

/**
 * Owns a fixed-size array of particles that are updated and drawn together; the array never grows
 * or shrinks after construction.
 */
public class ParticleSystem {
	private final int numParticles = 10; //number of particles that'll be drawn
	private Particle[] particles; //list of the particles
	private int startYPos;  //where along the y pos the particles'll appear
	private int startXPos; //where along the x pos the particles'll appear
	private int xPosRange; //where along the x pos the particles'll appear
	private int yPosRange; //where along the y pos the particles'll appear
	private int minSpeed; //the minimum speed that the particles'll animate at
	private int speedRange; //the range of the speed that the particles'll animate at
	private Bitmap bitmap; //the bitmap use to draw the image
	private boolean respawnParticle; //will the system respawn the particle?
	private boolean isBursting; //will the particles move in an arc outwards when created?
 	private int maxX;
	private Context mContext;
	
	 private int[] imgBirthDays = new int[]{
			 R.drawable.birthday_spark1,
			 R.drawable.birthday_spark2,
			 R.drawable.birthday_spark3,
			 R.drawable.birthday_spark4,
			 R.drawable.birthday_spark5
		};
	 private int[] imgBirds = new int[]{
			 R.drawable.bird_spark1,
			 R.drawable.bird_spark2,
			 R.drawable.bird_spark3,
			 R.drawable.bird_spark4,
			 R.drawable.bird_spark5
		};
	 private int[] imgCandys = new int[]{
			 R.drawable.candy_spark1,
			 R.drawable.candy_spark2,
			 R.drawable.candy_spark3,
			 R.drawable.candy_spark4,
			 R.drawable.candy_spark5
		};
	 private int[] imgFishs = new int[]{
			 R.drawable.fish_spark1,
			 R.drawable.fish_spark2,
			 R.drawable.fish_spark3,
			 R.drawable.fish_spark4,
			 R.drawable.fish_spark5,
			 R.drawable.fish_spark6
		};
	 private int[] imgJuices = new int[]{
			 R.drawable.juice_spark1,
			 R.drawable.juice_spark2,
			 R.drawable.juice_spark3,
			 R.drawable.juice_spark4,
			 R.drawable.juice_spark5,
			 R.drawable.juice_spark6
		};
	 /**
	  * airplane_spark1 is listed twice, so with four entries it is picked half the time.
	  */
	 private int[] imgAirplanes = new int[]{
			 R.drawable.airplane_spark1,
			 R.drawable.airplane_spark1,
			 R.drawable.airplane_spark2,
			 R.drawable.airplane_spark3
		};
	 private int[] imgAirRockets = new int[]{
			 R.drawable.rocket_spark1,
			 R.drawable.rocket_spark2,
			 R.drawable.rocket_spark3,
			 R.drawable.rocket_spark4,
			 R.drawable.rocket_spark5,
		};
	 private int[] imgHalloweens = new int[]{
			 R.drawable.halloween_spark1,
			 R.drawable.halloween_spark2,
			 R.drawable.halloween_spark3,
			 R.drawable.halloween_spark4,
			 R.drawable.halloween_spark5,
		};
	
	/**
	 * Every particle decodes its own bitmap from the chosen set. this.bitmap ends up holding the
	 * last one decoded, and respawned particles all reuse that single bitmap.
	 */
	public ParticleSystem(int ScreenX, int startYPos, int yPosRange, int startXPos, int xPosRange, int minSpeed, int speedRange, Bitmap bitmap, boolean respawnParticle, int numParticles, boolean isBursting, Context context, int numOfBoomEffect){
		this.startYPos = startYPos;
		this.startXPos = startXPos;
		this.xPosRange = xPosRange;
		this.yPosRange = yPosRange;
		this.minSpeed = minSpeed;
		this.bitmap = bitmap;
		this.speedRange = speedRange;
		this.respawnParticle = respawnParticle;
		this.isBursting = isBursting;
		mContext = context;
		maxX = ScreenX;
		particles = new Particle[numParticles]; 
		for (int i = 0; i < particles.length; i ++){
			// numOfBoomEffect picks a random spark image from the matching set, 0 keeps the given bitmap
			switch (numOfBoomEffect) {
			case 0:
				this.bitmap = bitmap;
				break;
			case 1:
				// getNumRandom(0, length) yields 0 to length - 1, so the index is always valid:
				// length 5 gives 0 to 4.
				this.bitmap = BitmapFactory.decodeResource(context.getResources(), imgBirthDays[SetList.getNumRandom(0, imgBirthDays.length)]);
				break;
			case 2:
				this.bitmap = BitmapFactory.decodeResource(context.getResources(), imgBirds[SetList.getNumRandom(0, imgBirds.length)]);
				break;
			case 3:				
				this.bitmap = BitmapFactory.decodeResource(context.getResources(), imgCandys[SetList.getNumRandom(0, imgCandys.length)]);
				break;
			case 4:
				this.bitmap = BitmapFactory.decodeResource(context.getResources(), imgFishs[SetList.getNumRandom(0, imgFishs.length)]);
				break;
			case 5:
				this.bitmap = BitmapFactory.decodeResource(context.getResources(), imgJuices[SetList.getNumRandom(0, imgJuices.length)]);
				break;
			case 6:
				this.bitmap = BitmapFactory.decodeResource(context.getResources(), imgAirplanes[SetList.getNumRandom(0, imgAirplanes.length)]);
				break;
			case 7:
				this.bitmap = BitmapFactory.decodeResource(context.getResources(), imgAirRockets[SetList.getNumRandom(0, imgAirRockets.length)]);
				break;
			case 8:
				this.bitmap = BitmapFactory.decodeResource(context.getResources(), imgHalloweens[SetList.getNumRandom(0, imgHalloweens.length)]);
				break;
			default:
				this.bitmap = bitmap;
				break;
			}
			particles[i] = new Particle(maxX, startYPos,yPosRange, startXPos, xPosRange, minSpeed, speedRange, this.bitmap, isBursting, mContext);
		}
		
	}
	/**
	 * Dead particles stay in the array; Particle.doDraw skips them.
	 */
	public void doDraw(Canvas canvas){
		for(int i = 0; i < particles.length;i ++){ //draw all of the particles
			Particle particle = particles[i];
			particle.doDraw(canvas);
		}
	}
	/**
	 * altDelta is passed to each particle as its distChange. A particle that leaves the top is
	 * marked dead. With respawnParticle it is replaced by a fresh one in the starting range;
	 * without it the dead one stays in its slot.
	 */
	public void updatePhysics(int altDelta){
		for(int i = 0; i < particles.length; i ++){
			Particle particle = particles[i];
			particle.updatePhysics(altDelta);
			if(particle.outOfSight()){//if the particle went off the screen
				particles[i].markDead(); //let the particle know that it's dead
				if(respawnParticle){ //if we're respawning particles
					particles[i] = new Particle(maxX, startYPos,yPosRange, startXPos, xPosRange, minSpeed, speedRange, bitmap, isBursting, mContext);
				}
			}
		}
	}
	public void stopPhysics(){
		// nothing to stop here
	}
}
