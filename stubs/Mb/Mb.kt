// Stand-ins for Hilt's component managers' entry points: a_2, e_2, h_2, m_2 are the entry-point
// interfaces its retained and activity components implement (markers here: the components
// implement none of their methods).
package Mb

interface a_2

interface e_2

interface h_2

interface m_2
