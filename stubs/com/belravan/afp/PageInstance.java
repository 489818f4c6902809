/* Stand-in for the pen platform: a page of dotted paper the pen writes on. */
package com.belravan.afp;

public class PageInstance
{
}
