/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pgyersdk;

class a {}
