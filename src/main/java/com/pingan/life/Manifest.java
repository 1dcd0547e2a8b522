package com.pingan.life;

/**
 * This class is empty. The permission name lives in Manifest$permission.
 */
public final class Manifest {

}
