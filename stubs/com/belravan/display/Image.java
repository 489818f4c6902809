/* Stand-in for the pen platform: an image the pen's screen can draw. */
package com.belravan.display;

public class Image
{
}
