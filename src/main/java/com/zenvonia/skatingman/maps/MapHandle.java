/*
 * Returns a new empty list of Cube items, sized at first for four entries.
 */
package com.zenvonia.skatingman.maps;

import com.badlogic.gdx.math.Vector2;
import com.zenvonia.skatingman.utils.items.Cube;

import java.util.ArrayList;

public class MapHandle {
    public ArrayList<Cube> createStars(ArrayList<Vector2> posAL){
        ArrayList<Cube> cubes = new ArrayList<Cube>(4);
        return cubes;
    }
}
