// Stand-in for Hilt's ActivityRetainedComponent interface.
package Ib

interface a_2
