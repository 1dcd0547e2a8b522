package com.pingan.life;

public final class R {
}
