/*
 * Supplies fixed level layouts as integer tables. get_Object_Array picks one of twenty-one
 * hard-coded tables by level number, 0 through 20, and returns it, or null for any other number.
 * Each table is a count row, then rows of seven values, then rows of four values whose first entry
 * is 19, 20 or 21. The class holds no state, so calls may come in any order.
 */
package zalnolio;

/**
 * The class has no fields, so any instance returns the same tables as any other.
 */
public class Level_1_2{
	
	
	// Row 0 holds the number of object rows that follow it.
	public int[][] get_Object_Array(int level){
		// Each case assigns this variable and returns it at once, so no case falls through into
		// the next.
		int [][] object_arr;
		// Levels 0 to 20 have tables; a negative or larger level goes to the default branch.
		switch(level){
		// Level 0 has a count of 8: four seven-value rows plus four four-value rows. Three of
		// those rows are led by 20, and none is led by 21, which every other level includes once.
		case 0:
			// The array literal is built again on every call, so a caller that edits the returned
			// table does not change what later calls return.
			object_arr=new int[][] {
					{8},	
					{2,4,0,6,4,1,1},
					{2,4,1,5,4,0,3},
					{5,4,2,5,20,1,1},
					{1,4,3,6,3,0,1},
					
					{19,4,0,4},
					{20,4,1,1},
					{20,4,0,3},
					{20,4,2,2}				
					};
			return object_arr;
		// A trailing comma after the last row adds no element. For example, get_Object_Array(1)
		// has length 4: row 0 holds 3, and the data sits at indices 1 to 3.
		case 1:
			object_arr=new int[][] {
					{3},	
					{2,4,0,6,4,0,1},
					{19,4,0,1},
					{21,1,1,1},
						
					};
			return object_arr;
		case 2:
			object_arr=new int[][] {
					{5},	
					{6,4,0,6,5,0,1},
					{5,4,1,6,20,1,1},
					{19,4,0,2},
					{20,4,0,2},
					{21,2,1,1}	
					};
			return object_arr;
			
		case 3:
			object_arr=new int[][] {
					{7},	
					{1,4,0,6,3,0,1},
					{2,4,1,6,4,1,1},
					{3,4,2,6,4,0,1},
					{19,4,0,3},
					{20,4,0,1},
					{20,4,1,2},
					{21,3,1,1},
						
					};
			return object_arr;
			
		case 4:
			object_arr=new int[][] {
					{7},	
					{3,4,0,6,4,1,1},
					{8,4,1,6,4,0,1},
					{3,4,2,6,4,1,1},
					{19,4,0,3},
					{20,4,0,3},
					{20,4,1,2},
					{21,3,1,1},
						
					};
			return object_arr;
		case 5:
			object_arr=new int[][] {
					{7},	
					{8,4,0,6,5,0,1},
					{5,4,1,6,20,1,1},
					{8,4,2,6,4,0,1},
					{19,4,0,3},
					{20,4,0,3},
					{20,4,1,2},
					{21,3,1,1},
						
					};
			return object_arr;	
		case 6:
			object_arr=new int[][] {
					{7},	
					{5,4,0,6,20,1,1},
					{2,4,1,6,4,0,1},
					{5,4,2,6,20,1,1},
					{19,4,0,3},
					{20,4,0,3},
					{20,4,1,2},
					{21,3,1,1},
						
					};
			return object_arr;
		case 7:
			object_arr=new int[][] {
					{7},	
					{9,4,0,6,20,1,1},
					{8,4,1,6,4,1,1},
					{5,4,2,5,20,1,1},
					{19,4,0,3},
					{20,4,0,3},
					{20,4,1,2},
					{21,3,1,1},
						
					};
			return object_arr;
		case 8:
			object_arr=new int[][] {
					{7},	
					{5,4,0,6,20,0,1},
					{9,4,1,6,20,1,1},
					{5,4,2,6,20,0,1},
					{19,4,0,3},
					{20,4,0,3},
					{20,4,1,2},
					{21,3,1,1},
						
					};
			return object_arr;
		// Levels 3 to 11 keep the same four four-value rows at the end, led by 19, 20, 20 and 21.
		// Only their last values differ from level to level.
		case 9:   
			object_arr=new int[][] {
					{7},	
					{3,4,0,6,4,0,1},
					{7,4,1,5,6,1,1},
					{1,4,2,6,3,1,1},
					{19,4,0,3},
					{20,4,0,5},
					{20,4,1,2},
					{21,3,1,1},
						
					};
			return object_arr;
		case 10:   
			object_arr=new int[][] {
					{7},	
					{3,4,0,6,4,1,1},
					{6,4,1,6,5,0,1},
					{4,6,2,6,4,1,1},
					{19,4,0,3},
					{20,4,0,4},
					{20,4,1,2},
					{21,3,1,1},
						
					};
			return object_arr;
		case 11:   
			object_arr=new int[][] {
					{8},	
					{5,4,0,6,20,1,1},
					{4,6,1,6,4,1,1},
					{4,2,1,6,4,0,1},
					{7,4,2,6,6,1,1},
					{19,4,0,3},
					{20,4,0,2},
					{20,4,1,4},
					{21,3,1,1},
						
					};
			return object_arr;
		case 12:   
			object_arr=new int[][] {
					{9},	
					{1,4,0,6,3,1,1},
					{6,4,1,6,5,0,1},
					{5,4,2,6,20,1,1},
					{2,4,3,6,4,0,1},
					{19,4,0,4},
					{20,4,0,4},
					{20,4,1,2},
					{20,4,2,1},
					{21,4,1,1},
						
					};
			return object_arr;
		case 13:   
			object_arr=new int[][] {
					{9},	
					{3,4,0,6,4,0,2},
					{9,4,1,6,20,1,1},
					{2,4,2,6,4,0,1},
					{7,4,3,6,6,1,1},
					{19,4,0,4},
					{20,4,0,2},
					{20,4,1,3},
					{20,4,2,4},
					{21,4,1,1},
						
					};
			return object_arr;
		case 14:   
			object_arr=new int[][] {
					{9},	
					{9,4,0,6,20,1,1},
					{8,4,1,6,5,0,1},
					{5,4,2,6,20,0,1},
					{1,4,3,6,3,1,1},
					{19,4,0,4},
					{20,4,0,1},
					{20,4,1,3},
					{20,4,2,2},
					{21,4,1,1},
						
					};
			return object_arr;
		// Level 15 has the largest count, 10: five seven-value rows, two of them starting with 4
		// and sharing third value 0, plus five four-value rows.
		case 15:   
			object_arr=new int[][] {
					{10},	
					{4,6,0,6,4,1,1},
					{4,2,0,6,4,0,1},
					
					{6,4,1,6,5,0,1},
					{1,4,2,6,3,1,1},
					{8,4,3,6,4,0,1},
					{19,4,0,4},
					{20,4,0,4},
					{20,4,1,0},
					{20,4,2,2},
					{21,4,1,1},
						
					};
			return object_arr;
			
		case 16:   
			object_arr=new int[][] {
					{9},	
					{2,4,0,6,4,1,1},
					{1,4,1,6,3,0,1},
					{2,4,2,6,4,1,3},
					{5,4,3,6,20,1,1},
					{19,4,0,4},
					{20,4,0,1},
					{20,4,1,3},
					{20,4,2,0},
					{21,4,1,1},
						
					};
			return object_arr;
		case 17:
			object_arr=new int[][] {
					{9},	
					{7,4,0,6,6,1,1},
					{2,4,1,6,4,0,3},
					{4,5,2,6,4,1,1},
					{3,4,3,6,4,0,1},
					{19,4,0,4},
					{20,4,0,3},
					{20,4,1,0},
					{20,4,2,2},
					{21,4,1,1},
						
					};
			return object_arr;
		case 18:
			object_arr=new int[][] {
					{9},	
					{5,4,0,6,20,1,1},
					{3,4,1,6,4,0,1},
					{5,4,2,5,20,0,2},
					{4,5,3,6,4,1,1},
					{19,4,0,4},
					{20,4,0,1},
					{20,4,1,2},
					{20,4,2,0},
					{21,4,1,1},
						
					};
			return object_arr;
		case 19:
			object_arr=new int[][] {
					{9},	
					{9,4,0,6,20,1,1},
					{8,4,1,6,4,0,1},
					{4,3,2,6,4,0,1},
					{2,4,3,6,4,1,2},
					{19,4,0,4},
					{20,4,0,2},
					{20,4,1,1},
					{20,4,2,0},
					{21,4,1,1},
						
					};
			return object_arr;
		case 20:
			object_arr=new int[][] {
					{9},	
					{8,4,0,6,4,0,1},
					{3,4,1,6,4,1,1},
					{5,4,2,6,20,1,1},
					{6,4,3,6,5,0,1},
					{19,4,0,4},
					{20,4,0,3},
					{20,4,1,0},
					{20,4,2,4},
					{21,4,1,1},
						
					};
			return object_arr;
			
			
		// Callers must check for null before reading row 0, since any level outside 0 to 20
		// returns no table.
		default:
			return null;
			
			
		}
		
	}
	
	
}
