/* Stand-in for the pen platform: plays the pen's sounds. The stand-in pen has no speaker. */
package com.belravan.ui;

public class MediaPlayer
{
    public void play(String sound)
    {
    }
}
