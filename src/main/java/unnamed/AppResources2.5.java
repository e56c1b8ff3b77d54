package unnamed;

/**
 * Holds the drawable resource IDs as compile-time int constants, grouped in the nested Drawable2
 * class. Because every field is static final and initialized with a literal, javac copies the
 * value into each class that reads it, so changing a number here has no effect on callers until
 * they are recompiled as well. The IDs rise by exactly one per field in declaration order, from
 * emoji_1f3a6 = 2130838210 to emoji_1f62a = 2130838646: 2130838646 - 2130838210 = 436, so the
 * range holds 437 fields. The hex suffixes in the names skip values (emoji_1f3c4 = 2130838240 is
 * followed directly by emoji_1f3c6 = 2130838241), but the IDs never skip, so no ID can be worked
 * out from a field name. Inserting, removing or reordering a field without renumbering every later
 * one either breaks this one-step sequence or gives two fields the same value. No field here
 * shares a value with another.
 */
public final class AppResources2 {
    /**
     * <p>Drawable resource IDs.
     */
    public static final class Drawable2 {
        /** Drawable with ID <var>emoji_1f3a6</var>. */
        public static final int emoji_1f3a6 = 2130838210;

        /** Drawable with ID <var>emoji_1f3a7</var>. */
        public static final int emoji_1f3a7 = 2130838211;

        /** Drawable with ID <var>emoji_1f3a8</var>. */
        public static final int emoji_1f3a8 = 2130838212;

        /** Drawable with ID <var>emoji_1f3a9</var>. */
        public static final int emoji_1f3a9 = 2130838213;

        /** Drawable with ID <var>emoji_1f3aa</var>. */
        public static final int emoji_1f3aa = 2130838214;

        /** Drawable with ID <var>emoji_1f3ab</var>. */
        public static final int emoji_1f3ab = 2130838215;

        /** Drawable with ID <var>emoji_1f3ac</var>. */
        public static final int emoji_1f3ac = 2130838216;

        /** Drawable with ID <var>emoji_1f3ad</var>. */
        public static final int emoji_1f3ad = 2130838217;

        /** Drawable with ID <var>emoji_1f3ae</var>. */
        public static final int emoji_1f3ae = 2130838218;

        /** Drawable with ID <var>emoji_1f3af</var>. */
        public static final int emoji_1f3af = 2130838219;

        /** Drawable with ID <var>emoji_1f3b0</var>. */
        public static final int emoji_1f3b0 = 2130838220;

        /** Drawable with ID <var>emoji_1f3b1</var>. */
        public static final int emoji_1f3b1 = 2130838221;

        /** Drawable with ID <var>emoji_1f3b2</var>. */
        public static final int emoji_1f3b2 = 2130838222;

        /** Drawable with ID <var>emoji_1f3b3</var>. */
        public static final int emoji_1f3b3 = 2130838223;

        /** Drawable with ID <var>emoji_1f3b4</var>. */
        public static final int emoji_1f3b4 = 2130838224;

        /** Drawable with ID <var>emoji_1f3b5</var>. */
        public static final int emoji_1f3b5 = 2130838225;

        /** Drawable with ID <var>emoji_1f3b6</var>. */
        public static final int emoji_1f3b6 = 2130838226;

        /** Drawable with ID <var>emoji_1f3b7</var>. */
        public static final int emoji_1f3b7 = 2130838227;

        /** Drawable with ID <var>emoji_1f3b8</var>. */
        public static final int emoji_1f3b8 = 2130838228;

        /** Drawable with ID <var>emoji_1f3b9</var>. */
        public static final int emoji_1f3b9 = 2130838229;

        /** Drawable with ID <var>emoji_1f3ba</var>. */
        public static final int emoji_1f3ba = 2130838230;

        /** Drawable with ID <var>emoji_1f3bb</var>. */
        public static final int emoji_1f3bb = 2130838231;

        /** Drawable with ID <var>emoji_1f3bc</var>. */
        public static final int emoji_1f3bc = 2130838232;

        /** Drawable with ID <var>emoji_1f3bd</var>. */
        public static final int emoji_1f3bd = 2130838233;

        /** Drawable with ID <var>emoji_1f3be</var>. */
        public static final int emoji_1f3be = 2130838234;

        /** Drawable with ID <var>emoji_1f3bf</var>. */
        public static final int emoji_1f3bf = 2130838235;

        /** Drawable with ID <var>emoji_1f3c0</var>. */
        public static final int emoji_1f3c0 = 2130838236;

        /** Drawable with ID <var>emoji_1f3c1</var>. */
        public static final int emoji_1f3c1 = 2130838237;

        /** Drawable with ID <var>emoji_1f3c2</var>. */
        public static final int emoji_1f3c2 = 2130838238;

        /** Drawable with ID <var>emoji_1f3c3</var>. */
        public static final int emoji_1f3c3 = 2130838239;

        /** Drawable with ID <var>emoji_1f3c4</var>. */
        public static final int emoji_1f3c4 = 2130838240;

        /** Drawable with ID <var>emoji_1f3c6</var>. */
        public static final int emoji_1f3c6 = 2130838241;

        /** Drawable with ID <var>emoji_1f3c7</var>. */
        public static final int emoji_1f3c7 = 2130838242;

        /** Drawable with ID <var>emoji_1f3c8</var>. */
        public static final int emoji_1f3c8 = 2130838243;

        /** Drawable with ID <var>emoji_1f3c9</var>. */
        public static final int emoji_1f3c9 = 2130838244;

        /** Drawable with ID <var>emoji_1f3ca</var>. */
        public static final int emoji_1f3ca = 2130838245;

        /** Drawable with ID <var>emoji_1f3e0</var>. */
        public static final int emoji_1f3e0 = 2130838246;

        /** Drawable with ID <var>emoji_1f3e1</var>. */
        public static final int emoji_1f3e1 = 2130838247;

        /** Drawable with ID <var>emoji_1f3e2</var>. */
        public static final int emoji_1f3e2 = 2130838248;

        /** Drawable with ID <var>emoji_1f3e3</var>. */
        public static final int emoji_1f3e3 = 2130838249;

        /** Drawable with ID <var>emoji_1f3e4</var>. */
        public static final int emoji_1f3e4 = 2130838250;

        /** Drawable with ID <var>emoji_1f3e5</var>. */
        public static final int emoji_1f3e5 = 2130838251;

        /** Drawable with ID <var>emoji_1f3e6</var>. */
        public static final int emoji_1f3e6 = 2130838252;

        /** Drawable with ID <var>emoji_1f3e7</var>. */
        public static final int emoji_1f3e7 = 2130838253;

        /** Drawable with ID <var>emoji_1f3e8</var>. */
        public static final int emoji_1f3e8 = 2130838254;

        /** Drawable with ID <var>emoji_1f3e9</var>. */
        public static final int emoji_1f3e9 = 2130838255;

        /** Drawable with ID <var>emoji_1f3ea</var>. */
        public static final int emoji_1f3ea = 2130838256;

        /** Drawable with ID <var>emoji_1f3eb</var>. */
        public static final int emoji_1f3eb = 2130838257;

        /** Drawable with ID <var>emoji_1f3ec</var>. */
        public static final int emoji_1f3ec = 2130838258;

        /** Drawable with ID <var>emoji_1f3ed</var>. */
        public static final int emoji_1f3ed = 2130838259;

        /** Drawable with ID <var>emoji_1f3ee</var>. */
        public static final int emoji_1f3ee = 2130838260;

        /** Drawable with ID <var>emoji_1f3ef</var>. */
        public static final int emoji_1f3ef = 2130838261;

        /** Drawable with ID <var>emoji_1f3f0</var>. */
        public static final int emoji_1f3f0 = 2130838262;

        /** Drawable with ID <var>emoji_1f400</var>. */
        public static final int emoji_1f400 = 2130838263;

        /** Drawable with ID <var>emoji_1f401</var>. */
        public static final int emoji_1f401 = 2130838264;

        /** Drawable with ID <var>emoji_1f402</var>. */
        public static final int emoji_1f402 = 2130838265;

        /** Drawable with ID <var>emoji_1f403</var>. */
        public static final int emoji_1f403 = 2130838266;

        /** Drawable with ID <var>emoji_1f404</var>. */
        public static final int emoji_1f404 = 2130838267;

        /** Drawable with ID <var>emoji_1f405</var>. */
        public static final int emoji_1f405 = 2130838268;

        /** Drawable with ID <var>emoji_1f406</var>. */
        public static final int emoji_1f406 = 2130838269;

        /** Drawable with ID <var>emoji_1f407</var>. */
        public static final int emoji_1f407 = 2130838270;

        /** Drawable with ID <var>emoji_1f408</var>. */
        public static final int emoji_1f408 = 2130838271;

        /** Drawable with ID <var>emoji_1f409</var>. */
        public static final int emoji_1f409 = 2130838272;

        /** Drawable with ID <var>emoji_1f40a</var>. */
        public static final int emoji_1f40a = 2130838273;

        /** Drawable with ID <var>emoji_1f40b</var>. */
        public static final int emoji_1f40b = 2130838274;

        /** Drawable with ID <var>emoji_1f40c</var>. */
        public static final int emoji_1f40c = 2130838275;

        /** Drawable with ID <var>emoji_1f40d</var>. */
        public static final int emoji_1f40d = 2130838276;

        /** Drawable with ID <var>emoji_1f40e</var>. */
        public static final int emoji_1f40e = 2130838277;

        /** Drawable with ID <var>emoji_1f40f</var>. */
        public static final int emoji_1f40f = 2130838278;

        /** Drawable with ID <var>emoji_1f410</var>. */
        public static final int emoji_1f410 = 2130838279;

        /** Drawable with ID <var>emoji_1f411</var>. */
        public static final int emoji_1f411 = 2130838280;

        /** Drawable with ID <var>emoji_1f412</var>. */
        public static final int emoji_1f412 = 2130838281;

        /** Drawable with ID <var>emoji_1f413</var>. */
        public static final int emoji_1f413 = 2130838282;

        /** Drawable with ID <var>emoji_1f414</var>. */
        public static final int emoji_1f414 = 2130838283;

        /** Drawable with ID <var>emoji_1f415</var>. */
        public static final int emoji_1f415 = 2130838284;

        /** Drawable with ID <var>emoji_1f416</var>. */
        public static final int emoji_1f416 = 2130838285;

        /** Drawable with ID <var>emoji_1f417</var>. */
        public static final int emoji_1f417 = 2130838286;

        /** Drawable with ID <var>emoji_1f418</var>. */
        public static final int emoji_1f418 = 2130838287;

        /** Drawable with ID <var>emoji_1f419</var>. */
        public static final int emoji_1f419 = 2130838288;

        /** Drawable with ID <var>emoji_1f41a</var>. */
        public static final int emoji_1f41a = 2130838289;

        /** Drawable with ID <var>emoji_1f41b</var>. */
        public static final int emoji_1f41b = 2130838290;

        /** Drawable with ID <var>emoji_1f41c</var>. */
        public static final int emoji_1f41c = 2130838291;

        /** Drawable with ID <var>emoji_1f41d</var>. */
        public static final int emoji_1f41d = 2130838292;

        /** Drawable with ID <var>emoji_1f41e</var>. */
        public static final int emoji_1f41e = 2130838293;

        /** Drawable with ID <var>emoji_1f41f</var>. */
        public static final int emoji_1f41f = 2130838294;

        /** Drawable with ID <var>emoji_1f420</var>. */
        public static final int emoji_1f420 = 2130838295;

        /** Drawable with ID <var>emoji_1f421</var>. */
        public static final int emoji_1f421 = 2130838296;

        /** Drawable with ID <var>emoji_1f422</var>. */
        public static final int emoji_1f422 = 2130838297;

        /** Drawable with ID <var>emoji_1f423</var>. */
        public static final int emoji_1f423 = 2130838298;

        /** Drawable with ID <var>emoji_1f424</var>. */
        public static final int emoji_1f424 = 2130838299;

        /** Drawable with ID <var>emoji_1f425</var>. */
        public static final int emoji_1f425 = 2130838300;

        /** Drawable with ID <var>emoji_1f426</var>. */
        public static final int emoji_1f426 = 2130838301;

        /** Drawable with ID <var>emoji_1f427</var>. */
        public static final int emoji_1f427 = 2130838302;

        /** Drawable with ID <var>emoji_1f428</var>. */
        public static final int emoji_1f428 = 2130838303;

        /** Drawable with ID <var>emoji_1f429</var>. */
        public static final int emoji_1f429 = 2130838304;

        /** Drawable with ID <var>emoji_1f42a</var>. */
        public static final int emoji_1f42a = 2130838305;

        /** Drawable with ID <var>emoji_1f42b</var>. */
        public static final int emoji_1f42b = 2130838306;

        /** Drawable with ID <var>emoji_1f42c</var>. */
        public static final int emoji_1f42c = 2130838307;

        /** Drawable with ID <var>emoji_1f42d</var>. */
        public static final int emoji_1f42d = 2130838308;

        /** Drawable with ID <var>emoji_1f42e</var>. */
        public static final int emoji_1f42e = 2130838309;

        /** Drawable with ID <var>emoji_1f42f</var>. */
        public static final int emoji_1f42f = 2130838310;

        /** Drawable with ID <var>emoji_1f430</var>. */
        public static final int emoji_1f430 = 2130838311;

        /** Drawable with ID <var>emoji_1f431</var>. */
        public static final int emoji_1f431 = 2130838312;

        /** Drawable with ID <var>emoji_1f432</var>. */
        public static final int emoji_1f432 = 2130838313;

        /** Drawable with ID <var>emoji_1f433</var>. */
        public static final int emoji_1f433 = 2130838314;

        /** Drawable with ID <var>emoji_1f434</var>. */
        public static final int emoji_1f434 = 2130838315;

        /** Drawable with ID <var>emoji_1f435</var>. */
        public static final int emoji_1f435 = 2130838316;

        /** Drawable with ID <var>emoji_1f436</var>. */
        public static final int emoji_1f436 = 2130838317;

        /** Drawable with ID <var>emoji_1f437</var>. */
        public static final int emoji_1f437 = 2130838318;

        /** Drawable with ID <var>emoji_1f438</var>. */
        public static final int emoji_1f438 = 2130838319;

        /** Drawable with ID <var>emoji_1f439</var>. */
        public static final int emoji_1f439 = 2130838320;

        /** Drawable with ID <var>emoji_1f43a</var>. */
        public static final int emoji_1f43a = 2130838321;

        /** Drawable with ID <var>emoji_1f43b</var>. */
        public static final int emoji_1f43b = 2130838322;

        /** Drawable with ID <var>emoji_1f43c</var>. */
        public static final int emoji_1f43c = 2130838323;

        /** Drawable with ID <var>emoji_1f43d</var>. */
        public static final int emoji_1f43d = 2130838324;

        /** Drawable with ID <var>emoji_1f43e</var>. */
        public static final int emoji_1f43e = 2130838325;

        /** Drawable with ID <var>emoji_1f440</var>. */
        public static final int emoji_1f440 = 2130838326;

        /** Drawable with ID <var>emoji_1f442</var>. */
        public static final int emoji_1f442 = 2130838327;

        /** Drawable with ID <var>emoji_1f443</var>. */
        public static final int emoji_1f443 = 2130838328;

        /** Drawable with ID <var>emoji_1f444</var>. */
        public static final int emoji_1f444 = 2130838329;

        /** Drawable with ID <var>emoji_1f445</var>. */
        public static final int emoji_1f445 = 2130838330;

        /** Drawable with ID <var>emoji_1f446</var>. */
        public static final int emoji_1f446 = 2130838331;

        /** Drawable with ID <var>emoji_1f447</var>. */
        public static final int emoji_1f447 = 2130838332;

        /** Drawable with ID <var>emoji_1f448</var>. */
        public static final int emoji_1f448 = 2130838333;

        /** Drawable with ID <var>emoji_1f449</var>. */
        public static final int emoji_1f449 = 2130838334;

        /** Drawable with ID <var>emoji_1f44a</var>. */
        public static final int emoji_1f44a = 2130838335;

        /** Drawable with ID <var>emoji_1f44b</var>. */
        public static final int emoji_1f44b = 2130838336;

        /** Drawable with ID <var>emoji_1f44c</var>. */
        public static final int emoji_1f44c = 2130838337;

        /** Drawable with ID <var>emoji_1f44d</var>. */
        public static final int emoji_1f44d = 2130838338;

        /** Drawable with ID <var>emoji_1f44e</var>. */
        public static final int emoji_1f44e = 2130838339;

        /** Drawable with ID <var>emoji_1f44f</var>. */
        public static final int emoji_1f44f = 2130838340;

        /** Drawable with ID <var>emoji_1f450</var>. */
        public static final int emoji_1f450 = 2130838341;

        /** Drawable with ID <var>emoji_1f451</var>. */
        public static final int emoji_1f451 = 2130838342;

        /** Drawable with ID <var>emoji_1f452</var>. */
        public static final int emoji_1f452 = 2130838343;

        /** Drawable with ID <var>emoji_1f453</var>. */
        public static final int emoji_1f453 = 2130838344;

        /** Drawable with ID <var>emoji_1f454</var>. */
        public static final int emoji_1f454 = 2130838345;

        /** Drawable with ID <var>emoji_1f455</var>. */
        public static final int emoji_1f455 = 2130838346;

        /** Drawable with ID <var>emoji_1f456</var>. */
        public static final int emoji_1f456 = 2130838347;

        /** Drawable with ID <var>emoji_1f457</var>. */
        public static final int emoji_1f457 = 2130838348;

        /** Drawable with ID <var>emoji_1f458</var>. */
        public static final int emoji_1f458 = 2130838349;

        /** Drawable with ID <var>emoji_1f459</var>. */
        public static final int emoji_1f459 = 2130838350;

        /** Drawable with ID <var>emoji_1f45a</var>. */
        public static final int emoji_1f45a = 2130838351;

        /** Drawable with ID <var>emoji_1f45b</var>. */
        public static final int emoji_1f45b = 2130838352;

        /** Drawable with ID <var>emoji_1f45c</var>. */
        public static final int emoji_1f45c = 2130838353;

        /** Drawable with ID <var>emoji_1f45d</var>. */
        public static final int emoji_1f45d = 2130838354;

        /** Drawable with ID <var>emoji_1f45e</var>. */
        public static final int emoji_1f45e = 2130838355;

        /** Drawable with ID <var>emoji_1f45f</var>. */
        public static final int emoji_1f45f = 2130838356;

        /** Drawable with ID <var>emoji_1f460</var>. */
        public static final int emoji_1f460 = 2130838357;

        /** Drawable with ID <var>emoji_1f461</var>. */
        public static final int emoji_1f461 = 2130838358;

        /** Drawable with ID <var>emoji_1f462</var>. */
        public static final int emoji_1f462 = 2130838359;

        /** Drawable with ID <var>emoji_1f463</var>. */
        public static final int emoji_1f463 = 2130838360;

        /** Drawable with ID <var>emoji_1f464</var>. */
        public static final int emoji_1f464 = 2130838361;

        /** Drawable with ID <var>emoji_1f465</var>. */
        public static final int emoji_1f465 = 2130838362;

        /** Drawable with ID <var>emoji_1f466</var>. */
        public static final int emoji_1f466 = 2130838363;

        /** Drawable with ID <var>emoji_1f467</var>. */
        public static final int emoji_1f467 = 2130838364;

        /** Drawable with ID <var>emoji_1f468</var>. */
        public static final int emoji_1f468 = 2130838365;

        /** Drawable with ID <var>emoji_1f469</var>. */
        public static final int emoji_1f469 = 2130838366;

        /** Drawable with ID <var>emoji_1f46a</var>. */
        public static final int emoji_1f46a = 2130838367;

        /** Drawable with ID <var>emoji_1f46b</var>. */
        public static final int emoji_1f46b = 2130838368;

        /** Drawable with ID <var>emoji_1f46c</var>. */
        public static final int emoji_1f46c = 2130838369;

        /** Drawable with ID <var>emoji_1f46d</var>. */
        public static final int emoji_1f46d = 2130838370;

        /** Drawable with ID <var>emoji_1f46e</var>. */
        public static final int emoji_1f46e = 2130838371;

        /** Drawable with ID <var>emoji_1f46f</var>. */
        public static final int emoji_1f46f = 2130838372;

        /** Drawable with ID <var>emoji_1f470</var>. */
        public static final int emoji_1f470 = 2130838373;

        /** Drawable with ID <var>emoji_1f471</var>. */
        public static final int emoji_1f471 = 2130838374;

        /** Drawable with ID <var>emoji_1f472</var>. */
        public static final int emoji_1f472 = 2130838375;

        /** Drawable with ID <var>emoji_1f473</var>. */
        public static final int emoji_1f473 = 2130838376;

        /** Drawable with ID <var>emoji_1f474</var>. */
        public static final int emoji_1f474 = 2130838377;

        /** Drawable with ID <var>emoji_1f475</var>. */
        public static final int emoji_1f475 = 2130838378;

        /** Drawable with ID <var>emoji_1f476</var>. */
        public static final int emoji_1f476 = 2130838379;

        /** Drawable with ID <var>emoji_1f477</var>. */
        public static final int emoji_1f477 = 2130838380;

        /** Drawable with ID <var>emoji_1f478</var>. */
        public static final int emoji_1f478 = 2130838381;

        /** Drawable with ID <var>emoji_1f479</var>. */
        public static final int emoji_1f479 = 2130838382;

        /** Drawable with ID <var>emoji_1f47a</var>. */
        public static final int emoji_1f47a = 2130838383;

        /** Drawable with ID <var>emoji_1f47b</var>. */
        public static final int emoji_1f47b = 2130838384;

        /** Drawable with ID <var>emoji_1f47c</var>. */
        public static final int emoji_1f47c = 2130838385;

        /** Drawable with ID <var>emoji_1f47d</var>. */
        public static final int emoji_1f47d = 2130838386;

        /** Drawable with ID <var>emoji_1f47e</var>. */
        public static final int emoji_1f47e = 2130838387;

        /** Drawable with ID <var>emoji_1f47f</var>. */
        public static final int emoji_1f47f = 2130838388;

        /** Drawable with ID <var>emoji_1f480</var>. */
        public static final int emoji_1f480 = 2130838389;

        /** Drawable with ID <var>emoji_1f481</var>. */
        public static final int emoji_1f481 = 2130838390;

        /** Drawable with ID <var>emoji_1f482</var>. */
        public static final int emoji_1f482 = 2130838391;

        /** Drawable with ID <var>emoji_1f483</var>. */
        public static final int emoji_1f483 = 2130838392;

        /** Drawable with ID <var>emoji_1f484</var>. */
        public static final int emoji_1f484 = 2130838393;

        /** Drawable with ID <var>emoji_1f485</var>. */
        public static final int emoji_1f485 = 2130838394;

        /** Drawable with ID <var>emoji_1f486</var>. */
        public static final int emoji_1f486 = 2130838395;

        /** Drawable with ID <var>emoji_1f487</var>. */
        public static final int emoji_1f487 = 2130838396;

        /** Drawable with ID <var>emoji_1f488</var>. */
        public static final int emoji_1f488 = 2130838397;

        /** Drawable with ID <var>emoji_1f489</var>. */
        public static final int emoji_1f489 = 2130838398;

        /** Drawable with ID <var>emoji_1f48a</var>. */
        public static final int emoji_1f48a = 2130838399;

        /** Drawable with ID <var>emoji_1f48b</var>. */
        public static final int emoji_1f48b = 2130838400;

        /** Drawable with ID <var>emoji_1f48c</var>. */
        public static final int emoji_1f48c = 2130838401;

        /** Drawable with ID <var>emoji_1f48d</var>. */
        public static final int emoji_1f48d = 2130838402;

        /** Drawable with ID <var>emoji_1f48e</var>. */
        public static final int emoji_1f48e = 2130838403;

        /** Drawable with ID <var>emoji_1f48f</var>. */
        public static final int emoji_1f48f = 2130838404;

        /** Drawable with ID <var>emoji_1f490</var>. */
        public static final int emoji_1f490 = 2130838405;

        /** Drawable with ID <var>emoji_1f491</var>. */
        public static final int emoji_1f491 = 2130838406;

        /** Drawable with ID <var>emoji_1f492</var>. */
        public static final int emoji_1f492 = 2130838407;

        /** Drawable with ID <var>emoji_1f493</var>. */
        public static final int emoji_1f493 = 2130838408;

        /** Drawable with ID <var>emoji_1f494</var>. */
        public static final int emoji_1f494 = 2130838409;

        /** Drawable with ID <var>emoji_1f495</var>. */
        public static final int emoji_1f495 = 2130838410;

        /** Drawable with ID <var>emoji_1f496</var>. */
        public static final int emoji_1f496 = 2130838411;

        /** Drawable with ID <var>emoji_1f497</var>. */
        public static final int emoji_1f497 = 2130838412;

        /** Drawable with ID <var>emoji_1f498</var>. */
        public static final int emoji_1f498 = 2130838413;

        /** Drawable with ID <var>emoji_1f499</var>. */
        public static final int emoji_1f499 = 2130838414;

        /** Drawable with ID <var>emoji_1f49a</var>. */
        public static final int emoji_1f49a = 2130838415;

        /** Drawable with ID <var>emoji_1f49b</var>. */
        public static final int emoji_1f49b = 2130838416;

        /** Drawable with ID <var>emoji_1f49c</var>. */
        public static final int emoji_1f49c = 2130838417;

        /** Drawable with ID <var>emoji_1f49d</var>. */
        public static final int emoji_1f49d = 2130838418;

        /** Drawable with ID <var>emoji_1f49e</var>. */
        public static final int emoji_1f49e = 2130838419;

        /** Drawable with ID <var>emoji_1f49f</var>. */
        public static final int emoji_1f49f = 2130838420;

        /** Drawable with ID <var>emoji_1f4a0</var>. */
        public static final int emoji_1f4a0 = 2130838421;

        /** Drawable with ID <var>emoji_1f4a1</var>. */
        public static final int emoji_1f4a1 = 2130838422;

        /** Drawable with ID <var>emoji_1f4a2</var>. */
        public static final int emoji_1f4a2 = 2130838423;

        /** Drawable with ID <var>emoji_1f4a3</var>. */
        public static final int emoji_1f4a3 = 2130838424;

        /** Drawable with ID <var>emoji_1f4a4</var>. */
        public static final int emoji_1f4a4 = 2130838425;

        /** Drawable with ID <var>emoji_1f4a5</var>. */
        public static final int emoji_1f4a5 = 2130838426;

        /** Drawable with ID <var>emoji_1f4a6</var>. */
        public static final int emoji_1f4a6 = 2130838427;

        /** Drawable with ID <var>emoji_1f4a7</var>. */
        public static final int emoji_1f4a7 = 2130838428;

        /** Drawable with ID <var>emoji_1f4a8</var>. */
        public static final int emoji_1f4a8 = 2130838429;

        /** Drawable with ID <var>emoji_1f4a9</var>. */
        public static final int emoji_1f4a9 = 2130838430;

        /** Drawable with ID <var>emoji_1f4aa</var>. */
        public static final int emoji_1f4aa = 2130838431;

        /** Drawable with ID <var>emoji_1f4ab</var>. */
        public static final int emoji_1f4ab = 2130838432;

        /** Drawable with ID <var>emoji_1f4ac</var>. */
        public static final int emoji_1f4ac = 2130838433;

        /** Drawable with ID <var>emoji_1f4ad</var>. */
        public static final int emoji_1f4ad = 2130838434;

        /** Drawable with ID <var>emoji_1f4ae</var>. */
        public static final int emoji_1f4ae = 2130838435;

        /** Drawable with ID <var>emoji_1f4af</var>. */
        public static final int emoji_1f4af = 2130838436;

        /** Drawable with ID <var>emoji_1f4b0</var>. */
        public static final int emoji_1f4b0 = 2130838437;

        /** Drawable with ID <var>emoji_1f4b1</var>. */
        public static final int emoji_1f4b1 = 2130838438;

        /** Drawable with ID <var>emoji_1f4b2</var>. */
        public static final int emoji_1f4b2 = 2130838439;

        /** Drawable with ID <var>emoji_1f4b3</var>. */
        public static final int emoji_1f4b3 = 2130838440;

        /** Drawable with ID <var>emoji_1f4b4</var>. */
        public static final int emoji_1f4b4 = 2130838441;

        /** Drawable with ID <var>emoji_1f4b5</var>. */
        public static final int emoji_1f4b5 = 2130838442;

        /** Drawable with ID <var>emoji_1f4b6</var>. */
        public static final int emoji_1f4b6 = 2130838443;

        /** Drawable with ID <var>emoji_1f4b7</var>. */
        public static final int emoji_1f4b7 = 2130838444;

        /** Drawable with ID <var>emoji_1f4b8</var>. */
        public static final int emoji_1f4b8 = 2130838445;

        /** Drawable with ID <var>emoji_1f4b9</var>. */
        public static final int emoji_1f4b9 = 2130838446;

        /** Drawable with ID <var>emoji_1f4ba</var>. */
        public static final int emoji_1f4ba = 2130838447;

        /** Drawable with ID <var>emoji_1f4bb</var>. */
        public static final int emoji_1f4bb = 2130838448;

        /** Drawable with ID <var>emoji_1f4bc</var>. */
        public static final int emoji_1f4bc = 2130838449;

        /** Drawable with ID <var>emoji_1f4bd</var>. */
        public static final int emoji_1f4bd = 2130838450;

        /** Drawable with ID <var>emoji_1f4be</var>. */
        public static final int emoji_1f4be = 2130838451;

        /** Drawable with ID <var>emoji_1f4bf</var>. */
        public static final int emoji_1f4bf = 2130838452;

        /** Drawable with ID <var>emoji_1f4c0</var>. */
        public static final int emoji_1f4c0 = 2130838453;

        /** Drawable with ID <var>emoji_1f4c1</var>. */
        public static final int emoji_1f4c1 = 2130838454;

        /** Drawable with ID <var>emoji_1f4c2</var>. */
        public static final int emoji_1f4c2 = 2130838455;

        /** Drawable with ID <var>emoji_1f4c3</var>. */
        public static final int emoji_1f4c3 = 2130838456;

        /** Drawable with ID <var>emoji_1f4c4</var>. */
        public static final int emoji_1f4c4 = 2130838457;

        /** Drawable with ID <var>emoji_1f4c5</var>. */
        public static final int emoji_1f4c5 = 2130838458;

        /** Drawable with ID <var>emoji_1f4c6</var>. */
        public static final int emoji_1f4c6 = 2130838459;

        /** Drawable with ID <var>emoji_1f4c7</var>. */
        public static final int emoji_1f4c7 = 2130838460;

        /** Drawable with ID <var>emoji_1f4c8</var>. */
        public static final int emoji_1f4c8 = 2130838461;

        /** Drawable with ID <var>emoji_1f4c9</var>. */
        public static final int emoji_1f4c9 = 2130838462;

        /** Drawable with ID <var>emoji_1f4ca</var>. */
        public static final int emoji_1f4ca = 2130838463;

        /** Drawable with ID <var>emoji_1f4cb</var>. */
        public static final int emoji_1f4cb = 2130838464;

        /** Drawable with ID <var>emoji_1f4cc</var>. */
        public static final int emoji_1f4cc = 2130838465;

        /** Drawable with ID <var>emoji_1f4cd</var>. */
        public static final int emoji_1f4cd = 2130838466;

        /** Drawable with ID <var>emoji_1f4ce</var>. */
        public static final int emoji_1f4ce = 2130838467;

        /** Drawable with ID <var>emoji_1f4cf</var>. */
        public static final int emoji_1f4cf = 2130838468;

        /** Drawable with ID <var>emoji_1f4d0</var>. */
        public static final int emoji_1f4d0 = 2130838469;

        /** Drawable with ID <var>emoji_1f4d1</var>. */
        public static final int emoji_1f4d1 = 2130838470;

        /** Drawable with ID <var>emoji_1f4d2</var>. */
        public static final int emoji_1f4d2 = 2130838471;

        /** Drawable with ID <var>emoji_1f4d3</var>. */
        public static final int emoji_1f4d3 = 2130838472;

        /** Drawable with ID <var>emoji_1f4d4</var>. */
        public static final int emoji_1f4d4 = 2130838473;

        /** Drawable with ID <var>emoji_1f4d5</var>. */
        public static final int emoji_1f4d5 = 2130838474;

        /** Drawable with ID <var>emoji_1f4d6</var>. */
        public static final int emoji_1f4d6 = 2130838475;

        /** Drawable with ID <var>emoji_1f4d7</var>. */
        public static final int emoji_1f4d7 = 2130838476;

        /** Drawable with ID <var>emoji_1f4d8</var>. */
        public static final int emoji_1f4d8 = 2130838477;

        /** Drawable with ID <var>emoji_1f4d9</var>. */
        public static final int emoji_1f4d9 = 2130838478;

        /** Drawable with ID <var>emoji_1f4da</var>. */
        public static final int emoji_1f4da = 2130838479;

        /** Drawable with ID <var>emoji_1f4db</var>. */
        public static final int emoji_1f4db = 2130838480;

        /** Drawable with ID <var>emoji_1f4dc</var>. */
        public static final int emoji_1f4dc = 2130838481;

        /** Drawable with ID <var>emoji_1f4dd</var>. */
        public static final int emoji_1f4dd = 2130838482;

        /** Drawable with ID <var>emoji_1f4de</var>. */
        public static final int emoji_1f4de = 2130838483;

        /** Drawable with ID <var>emoji_1f4df</var>. */
        public static final int emoji_1f4df = 2130838484;

        /** Drawable with ID <var>emoji_1f4e0</var>. */
        public static final int emoji_1f4e0 = 2130838485;

        /** Drawable with ID <var>emoji_1f4e1</var>. */
        public static final int emoji_1f4e1 = 2130838486;

        /** Drawable with ID <var>emoji_1f4e2</var>. */
        public static final int emoji_1f4e2 = 2130838487;

        /** Drawable with ID <var>emoji_1f4e3</var>. */
        public static final int emoji_1f4e3 = 2130838488;

        /** Drawable with ID <var>emoji_1f4e4</var>. */
        public static final int emoji_1f4e4 = 2130838489;

        /** Drawable with ID <var>emoji_1f4e5</var>. */
        public static final int emoji_1f4e5 = 2130838490;

        /** Drawable with ID <var>emoji_1f4e6</var>. */
        public static final int emoji_1f4e6 = 2130838491;

        /** Drawable with ID <var>emoji_1f4e7</var>. */
        public static final int emoji_1f4e7 = 2130838492;

        /** Drawable with ID <var>emoji_1f4e8</var>. */
        public static final int emoji_1f4e8 = 2130838493;

        /** Drawable with ID <var>emoji_1f4e9</var>. */
        public static final int emoji_1f4e9 = 2130838494;

        /** Drawable with ID <var>emoji_1f4ea</var>. */
        public static final int emoji_1f4ea = 2130838495;

        /** Drawable with ID <var>emoji_1f4eb</var>. */
        public static final int emoji_1f4eb = 2130838496;

        /** Drawable with ID <var>emoji_1f4ec</var>. */
        public static final int emoji_1f4ec = 2130838497;

        /** Drawable with ID <var>emoji_1f4ed</var>. */
        public static final int emoji_1f4ed = 2130838498;

        /** Drawable with ID <var>emoji_1f4ee</var>. */
        public static final int emoji_1f4ee = 2130838499;

        /** Drawable with ID <var>emoji_1f4ef</var>. */
        public static final int emoji_1f4ef = 2130838500;

        /** Drawable with ID <var>emoji_1f4f0</var>. */
        public static final int emoji_1f4f0 = 2130838501;

        /** Drawable with ID <var>emoji_1f4f1</var>. */
        public static final int emoji_1f4f1 = 2130838502;

        /** Drawable with ID <var>emoji_1f4f2</var>. */
        public static final int emoji_1f4f2 = 2130838503;

        /** Drawable with ID <var>emoji_1f4f3</var>. */
        public static final int emoji_1f4f3 = 2130838504;

        /** Drawable with ID <var>emoji_1f4f4</var>. */
        public static final int emoji_1f4f4 = 2130838505;

        /** Drawable with ID <var>emoji_1f4f5</var>. */
        public static final int emoji_1f4f5 = 2130838506;

        /** Drawable with ID <var>emoji_1f4f6</var>. */
        public static final int emoji_1f4f6 = 2130838507;

        /** Drawable with ID <var>emoji_1f4f7</var>. */
        public static final int emoji_1f4f7 = 2130838508;

        /** Drawable with ID <var>emoji_1f4f9</var>. */
        public static final int emoji_1f4f9 = 2130838509;

        /** Drawable with ID <var>emoji_1f4fa</var>. */
        public static final int emoji_1f4fa = 2130838510;

        /** Drawable with ID <var>emoji_1f4fb</var>. */
        public static final int emoji_1f4fb = 2130838511;

        /** Drawable with ID <var>emoji_1f4fc</var>. */
        public static final int emoji_1f4fc = 2130838512;

        /** Drawable with ID <var>emoji_1f500</var>. */
        public static final int emoji_1f500 = 2130838513;

        /** Drawable with ID <var>emoji_1f501</var>. */
        public static final int emoji_1f501 = 2130838514;

        /** Drawable with ID <var>emoji_1f502</var>. */
        public static final int emoji_1f502 = 2130838515;

        /** Drawable with ID <var>emoji_1f503</var>. */
        public static final int emoji_1f503 = 2130838516;

        /** Drawable with ID <var>emoji_1f504</var>. */
        public static final int emoji_1f504 = 2130838517;

        /** Drawable with ID <var>emoji_1f505</var>. */
        public static final int emoji_1f505 = 2130838518;

        /** Drawable with ID <var>emoji_1f506</var>. */
        public static final int emoji_1f506 = 2130838519;

        /** Drawable with ID <var>emoji_1f507</var>. */
        public static final int emoji_1f507 = 2130838520;

        /** Drawable with ID <var>emoji_1f508</var>. */
        public static final int emoji_1f508 = 2130838521;

        /** Drawable with ID <var>emoji_1f509</var>. */
        public static final int emoji_1f509 = 2130838522;

        /** Drawable with ID <var>emoji_1f50a</var>. */
        public static final int emoji_1f50a = 2130838523;

        /** Drawable with ID <var>emoji_1f50b</var>. */
        public static final int emoji_1f50b = 2130838524;

        /** Drawable with ID <var>emoji_1f50c</var>. */
        public static final int emoji_1f50c = 2130838525;

        /** Drawable with ID <var>emoji_1f50d</var>. */
        public static final int emoji_1f50d = 2130838526;

        /** Drawable with ID <var>emoji_1f50e</var>. */
        public static final int emoji_1f50e = 2130838527;

        /** Drawable with ID <var>emoji_1f50f</var>. */
        public static final int emoji_1f50f = 2130838528;

        /** Drawable with ID <var>emoji_1f510</var>. */
        public static final int emoji_1f510 = 2130838529;

        /** Drawable with ID <var>emoji_1f511</var>. */
        public static final int emoji_1f511 = 2130838530;

        /** Drawable with ID <var>emoji_1f512</var>. */
        public static final int emoji_1f512 = 2130838531;

        /** Drawable with ID <var>emoji_1f513</var>. */
        public static final int emoji_1f513 = 2130838532;

        /** Drawable with ID <var>emoji_1f514</var>. */
        public static final int emoji_1f514 = 2130838533;

        /** Drawable with ID <var>emoji_1f515</var>. */
        public static final int emoji_1f515 = 2130838534;

        /** Drawable with ID <var>emoji_1f516</var>. */
        public static final int emoji_1f516 = 2130838535;

        /** Drawable with ID <var>emoji_1f517</var>. */
        public static final int emoji_1f517 = 2130838536;

        /** Drawable with ID <var>emoji_1f518</var>. */
        public static final int emoji_1f518 = 2130838537;

        /** Drawable with ID <var>emoji_1f519</var>. */
        public static final int emoji_1f519 = 2130838538;

        /** Drawable with ID <var>emoji_1f51a</var>. */
        public static final int emoji_1f51a = 2130838539;

        /** Drawable with ID <var>emoji_1f51b</var>. */
        public static final int emoji_1f51b = 2130838540;

        /** Drawable with ID <var>emoji_1f51c</var>. */
        public static final int emoji_1f51c = 2130838541;

        /** Drawable with ID <var>emoji_1f51d</var>. */
        public static final int emoji_1f51d = 2130838542;

        /** Drawable with ID <var>emoji_1f51e</var>. */
        public static final int emoji_1f51e = 2130838543;

        /** Drawable with ID <var>emoji_1f51f</var>. */
        public static final int emoji_1f51f = 2130838544;

        /** Drawable with ID <var>emoji_1f520</var>. */
        public static final int emoji_1f520 = 2130838545;

        /** Drawable with ID <var>emoji_1f521</var>. */
        public static final int emoji_1f521 = 2130838546;

        /** Drawable with ID <var>emoji_1f522</var>. */
        public static final int emoji_1f522 = 2130838547;

        /** Drawable with ID <var>emoji_1f523</var>. */
        public static final int emoji_1f523 = 2130838548;

        /** Drawable with ID <var>emoji_1f524</var>. */
        public static final int emoji_1f524 = 2130838549;

        /** Drawable with ID <var>emoji_1f525</var>. */
        public static final int emoji_1f525 = 2130838550;

        /** Drawable with ID <var>emoji_1f526</var>. */
        public static final int emoji_1f526 = 2130838551;

        /** Drawable with ID <var>emoji_1f527</var>. */
        public static final int emoji_1f527 = 2130838552;

        /** Drawable with ID <var>emoji_1f528</var>. */
        public static final int emoji_1f528 = 2130838553;

        /** Drawable with ID <var>emoji_1f529</var>. */
        public static final int emoji_1f529 = 2130838554;

        /** Drawable with ID <var>emoji_1f52a</var>. */
        public static final int emoji_1f52a = 2130838555;

        /** Drawable with ID <var>emoji_1f52b</var>. */
        public static final int emoji_1f52b = 2130838556;

        /** Drawable with ID <var>emoji_1f52c</var>. */
        public static final int emoji_1f52c = 2130838557;

        /** Drawable with ID <var>emoji_1f52d</var>. */
        public static final int emoji_1f52d = 2130838558;

        /** Drawable with ID <var>emoji_1f52e</var>. */
        public static final int emoji_1f52e = 2130838559;

        /** Drawable with ID <var>emoji_1f52f</var>. */
        public static final int emoji_1f52f = 2130838560;

        /** Drawable with ID <var>emoji_1f530</var>. */
        public static final int emoji_1f530 = 2130838561;

        /** Drawable with ID <var>emoji_1f531</var>. */
        public static final int emoji_1f531 = 2130838562;

        /** Drawable with ID <var>emoji_1f532</var>. */
        public static final int emoji_1f532 = 2130838563;

        /** Drawable with ID <var>emoji_1f533</var>. */
        public static final int emoji_1f533 = 2130838564;

        /** Drawable with ID <var>emoji_1f534</var>. */
        public static final int emoji_1f534 = 2130838565;

        /** Drawable with ID <var>emoji_1f535</var>. */
        public static final int emoji_1f535 = 2130838566;

        /** Drawable with ID <var>emoji_1f536</var>. */
        public static final int emoji_1f536 = 2130838567;

        /** Drawable with ID <var>emoji_1f537</var>. */
        public static final int emoji_1f537 = 2130838568;

        /** Drawable with ID <var>emoji_1f538</var>. */
        public static final int emoji_1f538 = 2130838569;

        /** Drawable with ID <var>emoji_1f539</var>. */
        public static final int emoji_1f539 = 2130838570;

        /** Drawable with ID <var>emoji_1f53a</var>. */
        public static final int emoji_1f53a = 2130838571;

        /** Drawable with ID <var>emoji_1f53b</var>. */
        public static final int emoji_1f53b = 2130838572;

        /** Drawable with ID <var>emoji_1f53c</var>. */
        public static final int emoji_1f53c = 2130838573;

        /** Drawable with ID <var>emoji_1f53d</var>. */
        public static final int emoji_1f53d = 2130838574;

        /** Drawable with ID <var>emoji_1f550</var>. */
        public static final int emoji_1f550 = 2130838575;

        /** Drawable with ID <var>emoji_1f551</var>. */
        public static final int emoji_1f551 = 2130838576;

        /** Drawable with ID <var>emoji_1f552</var>. */
        public static final int emoji_1f552 = 2130838577;

        /** Drawable with ID <var>emoji_1f553</var>. */
        public static final int emoji_1f553 = 2130838578;

        /** Drawable with ID <var>emoji_1f554</var>. */
        public static final int emoji_1f554 = 2130838579;

        /** Drawable with ID <var>emoji_1f555</var>. */
        public static final int emoji_1f555 = 2130838580;

        /** Drawable with ID <var>emoji_1f556</var>. */
        public static final int emoji_1f556 = 2130838581;

        /** Drawable with ID <var>emoji_1f557</var>. */
        public static final int emoji_1f557 = 2130838582;

        /** Drawable with ID <var>emoji_1f558</var>. */
        public static final int emoji_1f558 = 2130838583;

        /** Drawable with ID <var>emoji_1f559</var>. */
        public static final int emoji_1f559 = 2130838584;

        /** Drawable with ID <var>emoji_1f55a</var>. */
        public static final int emoji_1f55a = 2130838585;

        /** Drawable with ID <var>emoji_1f55b</var>. */
        public static final int emoji_1f55b = 2130838586;

        /** Drawable with ID <var>emoji_1f55c</var>. */
        public static final int emoji_1f55c = 2130838587;

        /** Drawable with ID <var>emoji_1f55d</var>. */
        public static final int emoji_1f55d = 2130838588;

        /** Drawable with ID <var>emoji_1f55e</var>. */
        public static final int emoji_1f55e = 2130838589;

        /** Drawable with ID <var>emoji_1f55f</var>. */
        public static final int emoji_1f55f = 2130838590;

        /** Drawable with ID <var>emoji_1f560</var>. */
        public static final int emoji_1f560 = 2130838591;

        /** Drawable with ID <var>emoji_1f561</var>. */
        public static final int emoji_1f561 = 2130838592;

        /** Drawable with ID <var>emoji_1f562</var>. */
        public static final int emoji_1f562 = 2130838593;

        /** Drawable with ID <var>emoji_1f563</var>. */
        public static final int emoji_1f563 = 2130838594;

        /** Drawable with ID <var>emoji_1f564</var>. */
        public static final int emoji_1f564 = 2130838595;

        /** Drawable with ID <var>emoji_1f565</var>. */
        public static final int emoji_1f565 = 2130838596;

        /** Drawable with ID <var>emoji_1f566</var>. */
        public static final int emoji_1f566 = 2130838597;

        /** Drawable with ID <var>emoji_1f567</var>. */
        public static final int emoji_1f567 = 2130838598;

        /** Drawable with ID <var>emoji_1f5fb</var>. */
        public static final int emoji_1f5fb = 2130838599;

        /** Drawable with ID <var>emoji_1f5fc</var>. */
        public static final int emoji_1f5fc = 2130838600;

        /** Drawable with ID <var>emoji_1f5fd</var>. */
        public static final int emoji_1f5fd = 2130838601;

        /** Drawable with ID <var>emoji_1f5fe</var>. */
        public static final int emoji_1f5fe = 2130838602;

        /** Drawable with ID <var>emoji_1f5ff</var>. */
        public static final int emoji_1f5ff = 2130838603;

        /** Drawable with ID <var>emoji_1f600</var>. */
        public static final int emoji_1f600 = 2130838604;

        /** Drawable with ID <var>emoji_1f601</var>. */
        public static final int emoji_1f601 = 2130838605;

        /** Drawable with ID <var>emoji_1f602</var>. */
        public static final int emoji_1f602 = 2130838606;

        /** Drawable with ID <var>emoji_1f603</var>. */
        public static final int emoji_1f603 = 2130838607;

        /** Drawable with ID <var>emoji_1f604</var>. */
        public static final int emoji_1f604 = 2130838608;

        /** Drawable with ID <var>emoji_1f605</var>. */
        public static final int emoji_1f605 = 2130838609;

        /** Drawable with ID <var>emoji_1f606</var>. */
        public static final int emoji_1f606 = 2130838610;

        /** Drawable with ID <var>emoji_1f607</var>. */
        public static final int emoji_1f607 = 2130838611;

        /** Drawable with ID <var>emoji_1f608</var>. */
        public static final int emoji_1f608 = 2130838612;

        /** Drawable with ID <var>emoji_1f609</var>. */
        public static final int emoji_1f609 = 2130838613;

        /** Drawable with ID <var>emoji_1f60a</var>. */
        public static final int emoji_1f60a = 2130838614;

        /** Drawable with ID <var>emoji_1f60b</var>. */
        public static final int emoji_1f60b = 2130838615;

        /** Drawable with ID <var>emoji_1f60c</var>. */
        public static final int emoji_1f60c = 2130838616;

        /** Drawable with ID <var>emoji_1f60d</var>. */
        public static final int emoji_1f60d = 2130838617;

        /** Drawable with ID <var>emoji_1f60e</var>. */
        public static final int emoji_1f60e = 2130838618;

        /** Drawable with ID <var>emoji_1f60f</var>. */
        public static final int emoji_1f60f = 2130838619;

        /** Drawable with ID <var>emoji_1f610</var>. */
        public static final int emoji_1f610 = 2130838620;

        /** Drawable with ID <var>emoji_1f611</var>. */
        public static final int emoji_1f611 = 2130838621;

        /** Drawable with ID <var>emoji_1f612</var>. */
        public static final int emoji_1f612 = 2130838622;

        /** Drawable with ID <var>emoji_1f613</var>. */
        public static final int emoji_1f613 = 2130838623;

        /** Drawable with ID <var>emoji_1f614</var>. */
        public static final int emoji_1f614 = 2130838624;

        /** Drawable with ID <var>emoji_1f615</var>. */
        public static final int emoji_1f615 = 2130838625;

        /** Drawable with ID <var>emoji_1f616</var>. */
        public static final int emoji_1f616 = 2130838626;

        /** Drawable with ID <var>emoji_1f617</var>. */
        public static final int emoji_1f617 = 2130838627;

        /** Drawable with ID <var>emoji_1f618</var>. */
        public static final int emoji_1f618 = 2130838628;

        /** Drawable with ID <var>emoji_1f619</var>. */
        public static final int emoji_1f619 = 2130838629;

        /** Drawable with ID <var>emoji_1f61a</var>. */
        public static final int emoji_1f61a = 2130838630;

        /** Drawable with ID <var>emoji_1f61b</var>. */
        public static final int emoji_1f61b = 2130838631;

        /** Drawable with ID <var>emoji_1f61c</var>. */
        public static final int emoji_1f61c = 2130838632;

        /** Drawable with ID <var>emoji_1f61d</var>. */
        public static final int emoji_1f61d = 2130838633;

        /** Drawable with ID <var>emoji_1f61e</var>. */
        public static final int emoji_1f61e = 2130838634;

        /** Drawable with ID <var>emoji_1f61f</var>. */
        public static final int emoji_1f61f = 2130838635;

        /** Drawable with ID <var>emoji_1f620</var>. */
        public static final int emoji_1f620 = 2130838636;

        /** Drawable with ID <var>emoji_1f621</var>. */
        public static final int emoji_1f621 = 2130838637;

        /** Drawable with ID <var>emoji_1f622</var>. */
        public static final int emoji_1f622 = 2130838638;

        /** Drawable with ID <var>emoji_1f623</var>. */
        public static final int emoji_1f623 = 2130838639;

        /** Drawable with ID <var>emoji_1f624</var>. */
        public static final int emoji_1f624 = 2130838640;

        /** Drawable with ID <var>emoji_1f625</var>. */
        public static final int emoji_1f625 = 2130838641;

        /** Drawable with ID <var>emoji_1f626</var>. */
        public static final int emoji_1f626 = 2130838642;

        /** Drawable with ID <var>emoji_1f627</var>. */
        public static final int emoji_1f627 = 2130838643;

        /** Drawable with ID <var>emoji_1f628</var>. */
        public static final int emoji_1f628 = 2130838644;

        /** Drawable with ID <var>emoji_1f629</var>. */
        public static final int emoji_1f629 = 2130838645;

        /** Drawable with ID <var>emoji_1f62a</var>. */
        public static final int emoji_1f62a = 2130838646;
    }
}
