package com.renvetro.audio.jacbr1;

/**
 * Holds drawing and track slots. The thirteen static banks are shared by every instance, so a
 * write through any instance (as TimeoutTimer does with layout.bankEight) changes the one shared
 * value. All other fields belong to each instance.
 */
class PlayerSlots {
   /**
    * Static banks start null until assigned, so reading a member such as text before assignment
    * throws.
    */
   static  TrackInfo bankOne;
   static  TrackInfo bankTwo;
   static  TrackInfo bankThree;
   static  TrackInfo bankFour;
   static  TrackInfo bankFive;
   static  TrackInfo bankSix;
   static  TrackInfo bankSeven;
   static  TrackInfo bankEight;
   static  TrackInfo bankNine;
   static  TrackInfo bankTen;
   static  TrackInfo bankEleven;
   static  TrackInfo bankTwelve;
   static  TrackInfo bankThirteen;
   BitmapInfo frontSlot;
   BitmapInfo backSlot;
   BitmapInfo centerSlot;
   BitmapInfo topSlot;
   BitmapInfo bottomSlot;
   BitmapInfo leftSlot;
   BitmapInfo rightSlot;
   BitmapInfo zoneSlot;
   TrackInfo fallbackBank;
   BitmapInfo altSlotB;
   BitmapInfo slotAa;
   BitmapInfo slotAb;
   BitmapInfo slotAn;
   BitmapInfo slotAo;
   BitmapInfo slotAp;
   BitmapInfo slotAx;
   BitmapInfo slotAy;

   TrackInfo primaryBank;
   TrackInfo galleryBank;
   TrackInfo indexBank;
   TrackInfo keyBank;
   TrackInfo loopBank;
   Bounds renderer;

   BitmapInfo cueSlotU;
   BitmapInfo cueSlotV;
   BitmapInfo cueSlotW;
   BitmapInfo cueSlotX;
   BitmapInfo cueSlotY;
   BitmapInfo cueSlotZ;

   /**
    * Array lengths are fixed here and every element starts null. An index at or past the length,
    * such as 2 on channelH, throws.
    */
   BitmapInfo [] channelH = new BitmapInfo[2];
   BitmapInfo [] channelI = new BitmapInfo[3];
   BitmapInfo [] channelJ = new BitmapInfo[2];
   BitmapInfo [] channelK = new BitmapInfo[2];
   BitmapInfo [] channelL = new BitmapInfo[2];
   BitmapInfo [] channelM = new BitmapInfo[2];
   BitmapInfo [] channelN = new BitmapInfo[2];
   BitmapInfo [] channelO = new BitmapInfo[2];
   BitmapInfo [] channelP = new BitmapInfo[2];
   BitmapInfo [] channelQ = new BitmapInfo[3];
   BitmapInfo [] channelR = new BitmapInfo[2];
   BitmapInfo [] channelS = new BitmapInfo[2];
   BitmapInfo [] channelT = new BitmapInfo[2];
   BitmapInfo [] channelU = new BitmapInfo[3];
   /**
    * channelV and channelW are the only six-entry arrays.
    */
   BitmapInfo [] channelV = new BitmapInfo[6];
   BitmapInfo [] channelW = new BitmapInfo[6];
   BitmapInfo [] channelX = new BitmapInfo[2];

   /**
    * Two rows of two. gridAm below has three rows of two.
    */
   BitmapInfo [][] grid = new BitmapInfo[2][2];

   BitmapInfo [] laneAc = new BitmapInfo[2];
   BitmapInfo [] laneAd = new BitmapInfo[2];
   BitmapInfo [] laneAe = new BitmapInfo[2];
   BitmapInfo [] laneAf = new BitmapInfo[2];
   BitmapInfo [] laneAg = new BitmapInfo[2];
   BitmapInfo [] laneAh = new BitmapInfo[2];
   BitmapInfo [] laneAi = new BitmapInfo[2];
   BitmapInfo [] laneAj = new BitmapInfo[2];
   BitmapInfo [] laneAk = new BitmapInfo[2];
   BitmapInfo [] laneAl = new BitmapInfo[2];
   BitmapInfo [][] gridAm = new BitmapInfo[3][2];
   BitmapInfo [] laneAq = new BitmapInfo[2];
   BitmapInfo [] laneAr = new BitmapInfo[2];
   BitmapInfo [] laneAs = new BitmapInfo[2];
   BitmapInfo [] laneAt = new BitmapInfo[2];
   BitmapInfo [] laneAu = new BitmapInfo[2];
   BitmapInfo [] laneAv = new BitmapInfo[2];
   BitmapInfo [] laneAw = new BitmapInfo[2];
   BitmapInfo [] laneAz = new BitmapInfo[2];
   BitmapInfo [] laneAA = new BitmapInfo[2];
}
