/* Stand-in for the pen platform: an area of a page. */
package com.belravan.penlet;

public class Region
{
}
