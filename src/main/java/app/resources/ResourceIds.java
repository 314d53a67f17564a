/*
 * Defines three groups of fixed integer identifiers and nothing else: there are no methods, no
 * mutable state and no logic, only static final int fields that other code reads by qualified
 * name. The outer class and each nested group are final and have only a private constructor, so
 * each serves purely as a namespace. LargeIdGroup holds 660 values forming one gapless run,
 * SmallIdGroup holds four consecutive values and ExtraIdGroup holds two separate ones, and no
 * value appears in more than one field. Every field is a compile-time constant, so javac copies
 * its value into each class that reads it, and an edited value reaches those classes only when
 * they are recompiled.
 */
package app.resources;

/**
 * Holder for the three nested groups. Because it is final and its only constructor is private, it
 * cannot be subclassed or instantiated from outside, and its one use is as the qualifier in names
 * such as ResourceIds.LargeIdGroup.largeIdA.
 */
public final class ResourceIds {
    /**
     * The only constructor, and it is private, so no other class can create an instance; the class
     * declares no instance members, so an instance would offer nothing anyway.
     */
    private ResourceIds() {}

    /**
     * Every value here follows one formula: 2131099648 + 52 × k + i. The index i is 0 to 25 for
     * the lowercase letters a to z and 26 to 51 for the uppercase letters A to Z. The block k is 0
     * for a name with no suffix, 1 to 10 for the digit suffixes 0 to 9, 11 for suffix a and 12 for
     * suffix b. For example, largeIdq3 has i = 16 and k = 4, which gives 2131099648 + 208 + 16 =
     * 2131099872, the value declared for it below.
     */
    public static final class LargeIdGroup {
        /**
         * Declaration order does not follow numeric order. Uppercase names come first, each
         * letter's names are kept together, and the lowercase names follow. As a result, largeIdA
         * at 2131099674 sits above largeIda even though it is 26 larger. Reordering these
         * declarations changes no value, because each value is written out as a literal and is not
         * computed from its neighbours.
         */
        public static final int largeIdA = 2131099674;
        /**
         * One step along a letter's suffix sequence adds 52, which is one block: largeIdA0 is
         * 2131099674 + 52 = 2131099726. The step is 52 because each block gives a slot to all 26
         * lowercase and all 26 uppercase letters before the next suffix begins.
         */
        public static final int largeIdA0 = 2131099726;
        public static final int largeIdA1 = 2131099778;
        public static final int largeIdA2 = 2131099830;
        public static final int largeIdA3 = 2131099882;
        public static final int largeIdA4 = 2131099934;
        public static final int largeIdA5 = 2131099986;
        public static final int largeIdA6 = 2131100038;
        public static final int largeIdA7 = 2131100090;
        public static final int largeIdA8 = 2131100142;
        /**
         * The last digit suffix, 9, is block 10: 2131099648 + 10 × 52 + 26 = 2131100194.
         */
        public static final int largeIdA9 = 2131100194;
        /**
         * Letter suffixes continue after the digits, with a as block 11. So largeIdAa is
         * 2131099648 + 572 + 26 = 2131100246, again 52 above largeIdA9.
         */
        public static final int largeIdAa = 2131100246;
        /**
         * Suffix b is block 12, the last block, and it is only partly filled. It holds all 26
         * lowercase letters but only the uppercase letters A to J, which makes 36 entries instead
         * of 52. largeIdAb is 2131099648 + 624 + 26 = 2131100298.
         */
        public static final int largeIdAb = 2131100298;
        /**
         * Within a block, uppercase letters take consecutive values in alphabetical order, so
         * largeIdB is one above largeIdA at 2131099675. The same one-apart spacing holds between
         * largeIdA0 and largeIdB0 and in every other block.
         */
        public static final int largeIdB = 2131099675;
        public static final int largeIdB0 = 2131099727;
        public static final int largeIdB1 = 2131099779;
        public static final int largeIdB2 = 2131099831;
        public static final int largeIdB3 = 2131099883;
        public static final int largeIdB4 = 2131099935;
        public static final int largeIdB5 = 2131099987;
        public static final int largeIdB6 = 2131100039;
        public static final int largeIdB7 = 2131100091;
        public static final int largeIdB8 = 2131100143;
        public static final int largeIdB9 = 2131100195;
        public static final int largeIdBa = 2131100247;
        /**
         * 2131100299, one above largeIdAb, at index 27 of the partial block 12.
         */
        public static final int largeIdBb = 2131100299;
        public static final int largeIdC = 2131099676;
        public static final int largeIdC0 = 2131099728;
        public static final int largeIdC1 = 2131099780;
        /**
         * C is uppercase index 28, and suffix 2 is block 3, so the value is 2131099648 + 156 + 28
         * = 2131099832.
         */
        public static final int largeIdC2 = 2131099832;
        public static final int largeIdC3 = 2131099884;
        public static final int largeIdC4 = 2131099936;
        public static final int largeIdC5 = 2131099988;
        public static final int largeIdC6 = 2131100040;
        public static final int largeIdC7 = 2131100092;
        public static final int largeIdC8 = 2131100144;
        public static final int largeIdC9 = 2131100196;
        public static final int largeIdCa = 2131100248;
        public static final int largeIdCb = 2131100300;
        /**
         * D is uppercase index 29, so its bare name is 2131099648 + 29 = 2131099677, and each
         * suffix step from there adds a further 52.
         */
        public static final int largeIdD = 2131099677;
        public static final int largeIdD0 = 2131099729;
        public static final int largeIdD1 = 2131099781;
        public static final int largeIdD2 = 2131099833;
        public static final int largeIdD3 = 2131099885;
        public static final int largeIdD4 = 2131099937;
        public static final int largeIdD5 = 2131099989;
        public static final int largeIdD6 = 2131100041;
        public static final int largeIdD7 = 2131100093;
        public static final int largeIdD8 = 2131100145;
        public static final int largeIdD9 = 2131100197;
        public static final int largeIdDa = 2131100249;
        public static final int largeIdDb = 2131100301;
        public static final int largeIdE = 2131099678;
        public static final int largeIdE0 = 2131099730;
        public static final int largeIdE1 = 2131099782;
        public static final int largeIdE2 = 2131099834;
        public static final int largeIdE3 = 2131099886;
        public static final int largeIdE4 = 2131099938;
        public static final int largeIdE5 = 2131099990;
        /**
         * Suffix 6 is block 7 and E is index 30, giving 2131099648 + 364 + 30 = 2131100042.
         */
        public static final int largeIdE6 = 2131100042;
        public static final int largeIdE7 = 2131100094;
        public static final int largeIdE8 = 2131100146;
        public static final int largeIdE9 = 2131100198;
        public static final int largeIdEa = 2131100250;
        public static final int largeIdEb = 2131100302;
        public static final int largeIdF = 2131099679;
        public static final int largeIdF0 = 2131099731;
        public static final int largeIdF1 = 2131099783;
        public static final int largeIdF2 = 2131099835;
        public static final int largeIdF3 = 2131099887;
        public static final int largeIdF4 = 2131099939;
        public static final int largeIdF5 = 2131099991;
        public static final int largeIdF6 = 2131100043;
        /**
         * Suffix 7 is block 8 and F is index 31, giving 2131099648 + 416 + 31 = 2131100095.
         */
        public static final int largeIdF7 = 2131100095;
        public static final int largeIdF8 = 2131100147;
        public static final int largeIdF9 = 2131100199;
        public static final int largeIdFa = 2131100251;
        public static final int largeIdFb = 2131100303;
        public static final int largeIdG = 2131099680;
        public static final int largeIdG0 = 2131099732;
        public static final int largeIdG1 = 2131099784;
        public static final int largeIdG2 = 2131099836;
        public static final int largeIdG3 = 2131099888;
        public static final int largeIdG4 = 2131099940;
        /**
         * Suffix 5 is block 6 and G is index 32, giving 2131099648 + 312 + 32 = 2131099992.
         */
        public static final int largeIdG5 = 2131099992;
        public static final int largeIdG6 = 2131100044;
        public static final int largeIdG7 = 2131100096;
        public static final int largeIdG8 = 2131100148;
        public static final int largeIdG9 = 2131100200;
        public static final int largeIdGa = 2131100252;
        public static final int largeIdGb = 2131100304;
        public static final int largeIdH = 2131099681;
        public static final int largeIdH0 = 2131099733;
        public static final int largeIdH1 = 2131099785;
        public static final int largeIdH2 = 2131099837;
        public static final int largeIdH3 = 2131099889;
        public static final int largeIdH4 = 2131099941;
        public static final int largeIdH5 = 2131099993;
        public static final int largeIdH6 = 2131100045;
        public static final int largeIdH7 = 2131100097;
        /**
         * Suffix 8 is block 9 and H is index 33, giving 2131099648 + 468 + 33 = 2131100149.
         */
        public static final int largeIdH8 = 2131100149;
        public static final int largeIdH9 = 2131100201;
        public static final int largeIdHa = 2131100253;
        public static final int largeIdHb = 2131100305;
        public static final int largeIdI = 2131099682;
        public static final int largeIdI0 = 2131099734;
        public static final int largeIdI1 = 2131099786;
        public static final int largeIdI2 = 2131099838;
        public static final int largeIdI3 = 2131099890;
        public static final int largeIdI4 = 2131099942;
        public static final int largeIdI5 = 2131099994;
        public static final int largeIdI6 = 2131100046;
        public static final int largeIdI7 = 2131100098;
        public static final int largeIdI8 = 2131100150;
        public static final int largeIdI9 = 2131100202;
        public static final int largeIdIa = 2131100254;
        public static final int largeIdIb = 2131100306;
        /**
         * J is index 35, the last uppercase letter that still has a b-suffixed name.
         */
        public static final int largeIdJ = 2131099683;
        public static final int largeIdJ0 = 2131099735;
        public static final int largeIdJ1 = 2131099787;
        public static final int largeIdJ2 = 2131099839;
        public static final int largeIdJ3 = 2131099891;
        public static final int largeIdJ4 = 2131099943;
        public static final int largeIdJ5 = 2131099995;
        public static final int largeIdJ6 = 2131100047;
        public static final int largeIdJ7 = 2131100099;
        public static final int largeIdJ8 = 2131100151;
        public static final int largeIdJ9 = 2131100203;
        public static final int largeIdJa = 2131100255;
        /**
         * This is the largest value in the group: 2131099648 + 12 × 52 + 35 = 2131100307. Together
         * with largeIda at the bottom, the group covers 2131099648 through 2131100307 with no gap,
         * which is exactly 660 values for 660 names. Since all of them are distinct constants, any
         * of them can appear together as case labels in one switch. If two were made equal, such a
         * switch would fail to compile because of a duplicate case label.
         */
        public static final int largeIdJb = 2131100307;
        /**
         * From K onward, uppercase letters stop at suffix a, so each has 12 names instead of 13.
         * Under the formula, the next free slot, index 36 of block 12, would be 2131100308, one
         * past the group's current top value.
         */
        public static final int largeIdK = 2131099684;
        public static final int largeIdK0 = 2131099736;
        public static final int largeIdK1 = 2131099788;
        public static final int largeIdK2 = 2131099840;
        public static final int largeIdK3 = 2131099892;
        public static final int largeIdK4 = 2131099944;
        public static final int largeIdK5 = 2131099996;
        public static final int largeIdK6 = 2131100048;
        public static final int largeIdK7 = 2131100100;
        public static final int largeIdK8 = 2131100152;
        public static final int largeIdK9 = 2131100204;
        /**
         * 2131099648 + 11 × 52 + 36 = 2131100256; no b-suffixed name follows for K.
         */
        public static final int largeIdKa = 2131100256;
        /**
         * L is index 37, so its bare name is 2131099685.
         */
        public static final int largeIdL = 2131099685;
        public static final int largeIdL0 = 2131099737;
        public static final int largeIdL1 = 2131099789;
        public static final int largeIdL2 = 2131099841;
        public static final int largeIdL3 = 2131099893;
        public static final int largeIdL4 = 2131099945;
        public static final int largeIdL5 = 2131099997;
        public static final int largeIdL6 = 2131100049;
        public static final int largeIdL7 = 2131100101;
        public static final int largeIdL8 = 2131100153;
        public static final int largeIdL9 = 2131100205;
        public static final int largeIdLa = 2131100257;
        public static final int largeIdM = 2131099686;
        public static final int largeIdM0 = 2131099738;
        public static final int largeIdM1 = 2131099790;
        public static final int largeIdM2 = 2131099842;
        public static final int largeIdM3 = 2131099894;
        public static final int largeIdM4 = 2131099946;
        public static final int largeIdM5 = 2131099998;
        public static final int largeIdM6 = 2131100050;
        public static final int largeIdM7 = 2131100102;
        public static final int largeIdM8 = 2131100154;
        public static final int largeIdM9 = 2131100206;
        /**
         * Suffix a is block 11 and M is index 38, giving 2131099648 + 572 + 38 = 2131100258.
         */
        public static final int largeIdMa = 2131100258;
        public static final int largeIdN = 2131099687;
        public static final int largeIdN0 = 2131099739;
        /**
         * Suffix 1 is block 2 and N is index 39, giving 2131099648 + 104 + 39 = 2131099791.
         */
        public static final int largeIdN1 = 2131099791;
        public static final int largeIdN2 = 2131099843;
        public static final int largeIdN3 = 2131099895;
        public static final int largeIdN4 = 2131099947;
        public static final int largeIdN5 = 2131099999;
        public static final int largeIdN6 = 2131100051;
        public static final int largeIdN7 = 2131100103;
        public static final int largeIdN8 = 2131100155;
        public static final int largeIdN9 = 2131100207;
        public static final int largeIdNa = 2131100259;
        public static final int largeIdO = 2131099688;
        public static final int largeIdO0 = 2131099740;
        public static final int largeIdO1 = 2131099792;
        public static final int largeIdO2 = 2131099844;
        public static final int largeIdO3 = 2131099896;
        public static final int largeIdO4 = 2131099948;
        /**
         * A value can be traced back to its name by working in reverse. Here 2131100000 −
         * 2131099648 = 352, and 352 ÷ 52 is 6 remainder 40. Block 6 means suffix 5 and index 40
         * means O, which gives largeIdO5.
         */
        public static final int largeIdO5 = 2131100000;
        public static final int largeIdO6 = 2131100052;
        public static final int largeIdO7 = 2131100104;
        public static final int largeIdO8 = 2131100156;
        public static final int largeIdO9 = 2131100208;
        public static final int largeIdOa = 2131100260;
        /**
         * P is index 41, so its bare name is 2131099689.
         */
        public static final int largeIdP = 2131099689;
        public static final int largeIdP0 = 2131099741;
        public static final int largeIdP1 = 2131099793;
        public static final int largeIdP2 = 2131099845;
        public static final int largeIdP3 = 2131099897;
        public static final int largeIdP4 = 2131099949;
        public static final int largeIdP5 = 2131100001;
        public static final int largeIdP6 = 2131100053;
        public static final int largeIdP7 = 2131100105;
        public static final int largeIdP8 = 2131100157;
        public static final int largeIdP9 = 2131100209;
        /**
         * 2131099648 + 572 + 41 = 2131100261, with no b-suffixed P after it.
         */
        public static final int largeIdPa = 2131100261;
        public static final int largeIdQ = 2131099690;
        public static final int largeIdQ0 = 2131099742;
        public static final int largeIdQ1 = 2131099794;
        public static final int largeIdQ2 = 2131099846;
        public static final int largeIdQ3 = 2131099898;
        /**
         * Suffix 4 is block 5 and Q is index 42, giving 2131099648 + 260 + 42 = 2131099950.
         */
        public static final int largeIdQ4 = 2131099950;
        public static final int largeIdQ5 = 2131100002;
        public static final int largeIdQ6 = 2131100054;
        public static final int largeIdQ7 = 2131100106;
        public static final int largeIdQ8 = 2131100158;
        public static final int largeIdQ9 = 2131100210;
        public static final int largeIdQa = 2131100262;
        /**
         * R is index 43, so its bare name is 2131099691.
         */
        public static final int largeIdR = 2131099691;
        public static final int largeIdR0 = 2131099743;
        public static final int largeIdR1 = 2131099795;
        public static final int largeIdR2 = 2131099847;
        public static final int largeIdR3 = 2131099899;
        public static final int largeIdR4 = 2131099951;
        public static final int largeIdR5 = 2131100003;
        public static final int largeIdR6 = 2131100055;
        public static final int largeIdR7 = 2131100107;
        public static final int largeIdR8 = 2131100159;
        public static final int largeIdR9 = 2131100211;
        public static final int largeIdRa = 2131100263;
        public static final int largeIdS = 2131099692;
        public static final int largeIdS0 = 2131099744;
        public static final int largeIdS1 = 2131099796;
        public static final int largeIdS2 = 2131099848;
        public static final int largeIdS3 = 2131099900;
        public static final int largeIdS4 = 2131099952;
        public static final int largeIdS5 = 2131100004;
        public static final int largeIdS6 = 2131100056;
        public static final int largeIdS7 = 2131100108;
        public static final int largeIdS8 = 2131100160;
        public static final int largeIdS9 = 2131100212;
        public static final int largeIdSa = 2131100264;
        public static final int largeIdT = 2131099693;
        public static final int largeIdT0 = 2131099745;
        public static final int largeIdT1 = 2131099797;
        public static final int largeIdT2 = 2131099849;
        public static final int largeIdT3 = 2131099901;
        public static final int largeIdT4 = 2131099953;
        public static final int largeIdT5 = 2131100005;
        /**
         * Suffix 6 is block 7 and T is index 45, giving 2131099648 + 364 + 45 = 2131100057.
         */
        public static final int largeIdT6 = 2131100057;
        public static final int largeIdT7 = 2131100109;
        public static final int largeIdT8 = 2131100161;
        public static final int largeIdT9 = 2131100213;
        public static final int largeIdTa = 2131100265;
        public static final int largeIdU = 2131099694;
        /**
         * Suffix 0 is block 1, not block 0, because block 0 is taken by the bare names. So the
         * value is 2131099648 + 52 + 46 = 2131099746 for U at index 46.
         */
        public static final int largeIdU0 = 2131099746;
        public static final int largeIdU1 = 2131099798;
        public static final int largeIdU2 = 2131099850;
        public static final int largeIdU3 = 2131099902;
        public static final int largeIdU4 = 2131099954;
        public static final int largeIdU5 = 2131100006;
        public static final int largeIdU6 = 2131100058;
        public static final int largeIdU7 = 2131100110;
        public static final int largeIdU8 = 2131100162;
        public static final int largeIdU9 = 2131100214;
        public static final int largeIdUa = 2131100266;
        public static final int largeIdV = 2131099695;
        public static final int largeIdV0 = 2131099747;
        public static final int largeIdV1 = 2131099799;
        public static final int largeIdV2 = 2131099851;
        public static final int largeIdV3 = 2131099903;
        public static final int largeIdV4 = 2131099955;
        public static final int largeIdV5 = 2131100007;
        public static final int largeIdV6 = 2131100059;
        public static final int largeIdV7 = 2131100111;
        /**
         * Suffix 8 is block 9 and V is index 47, giving 2131099648 + 468 + 47 = 2131100163.
         */
        public static final int largeIdV8 = 2131100163;
        public static final int largeIdV9 = 2131100215;
        public static final int largeIdVa = 2131100267;
        public static final int largeIdW = 2131099696;
        public static final int largeIdW0 = 2131099748;
        public static final int largeIdW1 = 2131099800;
        public static final int largeIdW2 = 2131099852;
        /**
         * Suffix 3 is block 4 and W is index 48, giving 2131099648 + 208 + 48 = 2131099904.
         */
        public static final int largeIdW3 = 2131099904;
        public static final int largeIdW4 = 2131099956;
        public static final int largeIdW5 = 2131100008;
        public static final int largeIdW6 = 2131100060;
        public static final int largeIdW7 = 2131100112;
        public static final int largeIdW8 = 2131100164;
        public static final int largeIdW9 = 2131100216;
        public static final int largeIdWa = 2131100268;
        public static final int largeIdX = 2131099697;
        public static final int largeIdX0 = 2131099749;
        public static final int largeIdX1 = 2131099801;
        public static final int largeIdX2 = 2131099853;
        public static final int largeIdX3 = 2131099905;
        public static final int largeIdX4 = 2131099957;
        public static final int largeIdX5 = 2131100009;
        public static final int largeIdX6 = 2131100061;
        public static final int largeIdX7 = 2131100113;
        public static final int largeIdX8 = 2131100165;
        /**
         * X is index 49 and suffix 9 is block 10, giving 2131099648 + 520 + 49 = 2131100217.
         */
        public static final int largeIdX9 = 2131100217;
        public static final int largeIdXa = 2131100269;
        public static final int largeIdY = 2131099698;
        public static final int largeIdY0 = 2131099750;
        public static final int largeIdY1 = 2131099802;
        public static final int largeIdY2 = 2131099854;
        public static final int largeIdY3 = 2131099906;
        public static final int largeIdY4 = 2131099958;
        public static final int largeIdY5 = 2131100010;
        public static final int largeIdY6 = 2131100062;
        public static final int largeIdY7 = 2131100114;
        public static final int largeIdY8 = 2131100166;
        public static final int largeIdY9 = 2131100218;
        /**
         * Suffix a is block 11 and Y is index 50, giving 2131099648 + 572 + 50 = 2131100270.
         */
        public static final int largeIdYa = 2131100270;
        /**
         * Z is index 51, so at 2131099699 it is the top of block 0. The next integer, 2131099700,
         * is largeIda0, so each block ends exactly where the next one begins.
         */
        public static final int largeIdZ = 2131099699;
        public static final int largeIdZ0 = 2131099751;
        public static final int largeIdZ1 = 2131099803;
        public static final int largeIdZ2 = 2131099855;
        public static final int largeIdZ3 = 2131099907;
        public static final int largeIdZ4 = 2131099959;
        public static final int largeIdZ5 = 2131100011;
        public static final int largeIdZ6 = 2131100063;
        public static final int largeIdZ7 = 2131100115;
        public static final int largeIdZ8 = 2131100167;
        public static final int largeIdZ9 = 2131100219;
        /**
         * This is the top of block 11, at 2131100271. The value just after it, 2131100272, is
         * largeIdab, the first entry of block 12.
         */
        public static final int largeIdZa = 2131100271;
        /**
         * This is the smallest value in the group, 2131099648, at index 0 of block 0. Every other
         * value equals this base plus an offset from 1 to 659.
         */
        public static final int largeIda = 2131099648;
        /**
         * 2131099700, the first value of block 1, is 52 above largeIda.
         */
        public static final int largeIda0 = 2131099700;
        public static final int largeIda1 = 2131099752;
        public static final int largeIda2 = 2131099804;
        public static final int largeIda3 = 2131099856;
        public static final int largeIda4 = 2131099908;
        public static final int largeIda5 = 2131099960;
        public static final int largeIda6 = 2131100012;
        public static final int largeIda7 = 2131100064;
        public static final int largeIda8 = 2131100116;
        public static final int largeIda9 = 2131100168;
        /**
         * Block 11 at index 0 gives 2131099648 + 572 = 2131100220. In reverse, 572 ÷ 52 is exactly
         * 11 with remainder 0, which leads back to largeIdaa.
         */
        public static final int largeIdaa = 2131100220;
        /**
         * Block 12 at index 0 gives 2131099648 + 624 = 2131100272. Unlike the uppercase letters,
         * every lowercase letter from a to z has a b-suffixed name.
         */
        public static final int largeIdab = 2131100272;
        /**
         * b is index 1, so its value is 2131099649. Lowercase letters, like uppercase ones, sit
         * one apart within each block.
         */
        public static final int largeIdb = 2131099649;
        public static final int largeIdb0 = 2131099701;
        public static final int largeIdb1 = 2131099753;
        public static final int largeIdb2 = 2131099805;
        public static final int largeIdb3 = 2131099857;
        public static final int largeIdb4 = 2131099909;
        public static final int largeIdb5 = 2131099961;
        public static final int largeIdb6 = 2131100013;
        public static final int largeIdb7 = 2131100065;
        public static final int largeIdb8 = 2131100117;
        public static final int largeIdb9 = 2131100169;
        public static final int largeIdba = 2131100221;
        public static final int largeIdbb = 2131100273;
        public static final int largeIdc = 2131099650;
        public static final int largeIdc0 = 2131099702;
        public static final int largeIdc1 = 2131099754;
        public static final int largeIdc2 = 2131099806;
        public static final int largeIdc3 = 2131099858;
        public static final int largeIdc4 = 2131099910;
        public static final int largeIdc5 = 2131099962;
        public static final int largeIdc6 = 2131100014;
        public static final int largeIdc7 = 2131100066;
        public static final int largeIdc8 = 2131100118;
        public static final int largeIdc9 = 2131100170;
        public static final int largeIdca = 2131100222;
        public static final int largeIdcb = 2131100274;
        public static final int largeIdd = 2131099651;
        public static final int largeIdd0 = 2131099703;
        public static final int largeIdd1 = 2131099755;
        public static final int largeIdd2 = 2131099807;
        public static final int largeIdd3 = 2131099859;
        public static final int largeIdd4 = 2131099911;
        public static final int largeIdd5 = 2131099963;
        public static final int largeIdd6 = 2131100015;
        /**
         * Suffix 7 is block 8 and d is index 3, giving 2131099648 + 416 + 3 = 2131100067.
         */
        public static final int largeIdd7 = 2131100067;
        public static final int largeIdd8 = 2131100119;
        public static final int largeIdd9 = 2131100171;
        public static final int largeIdda = 2131100223;
        public static final int largeIddb = 2131100275;
        public static final int largeIde = 2131099652;
        public static final int largeIde0 = 2131099704;
        public static final int largeIde1 = 2131099756;
        public static final int largeIde2 = 2131099808;
        public static final int largeIde3 = 2131099860;
        public static final int largeIde4 = 2131099912;
        /**
         * Suffix 5 is block 6 and e is index 4, giving 2131099648 + 312 + 4 = 2131099964.
         */
        public static final int largeIde5 = 2131099964;
        public static final int largeIde6 = 2131100016;
        public static final int largeIde7 = 2131100068;
        public static final int largeIde8 = 2131100120;
        public static final int largeIde9 = 2131100172;
        public static final int largeIdea = 2131100224;
        public static final int largeIdeb = 2131100276;
        public static final int largeIdf = 2131099653;
        public static final int largeIdf0 = 2131099705;
        public static final int largeIdf1 = 2131099757;
        public static final int largeIdf2 = 2131099809;
        public static final int largeIdf3 = 2131099861;
        public static final int largeIdf4 = 2131099913;
        public static final int largeIdf5 = 2131099965;
        public static final int largeIdf6 = 2131100017;
        public static final int largeIdf7 = 2131100069;
        public static final int largeIdf8 = 2131100121;
        public static final int largeIdf9 = 2131100173;
        public static final int largeIdfa = 2131100225;
        public static final int largeIdfb = 2131100277;
        public static final int largeIdg = 2131099654;
        public static final int largeIdg0 = 2131099706;
        public static final int largeIdg1 = 2131099758;
        public static final int largeIdg2 = 2131099810;
        public static final int largeIdg3 = 2131099862;
        public static final int largeIdg4 = 2131099914;
        public static final int largeIdg5 = 2131099966;
        public static final int largeIdg6 = 2131100018;
        public static final int largeIdg7 = 2131100070;
        public static final int largeIdg8 = 2131100122;
        /**
         * Suffix 9 is block 10 and g is index 6, giving 2131099648 + 520 + 6 = 2131100174.
         */
        public static final int largeIdg9 = 2131100174;
        public static final int largeIdga = 2131100226;
        public static final int largeIdgb = 2131100278;
        public static final int largeIdh = 2131099655;
        public static final int largeIdh0 = 2131099707;
        public static final int largeIdh1 = 2131099759;
        public static final int largeIdh2 = 2131099811;
        public static final int largeIdh3 = 2131099863;
        public static final int largeIdh4 = 2131099915;
        public static final int largeIdh5 = 2131099967;
        public static final int largeIdh6 = 2131100019;
        public static final int largeIdh7 = 2131100071;
        public static final int largeIdh8 = 2131100123;
        public static final int largeIdh9 = 2131100175;
        public static final int largeIdha = 2131100227;
        public static final int largeIdhb = 2131100279;
        public static final int largeIdi = 2131099656;
        public static final int largeIdi0 = 2131099708;
        public static final int largeIdi1 = 2131099760;
        /**
         * Suffix 2 is block 3 and i is index 8, giving 2131099648 + 156 + 8 = 2131099812.
         */
        public static final int largeIdi2 = 2131099812;
        public static final int largeIdi3 = 2131099864;
        public static final int largeIdi4 = 2131099916;
        public static final int largeIdi5 = 2131099968;
        public static final int largeIdi6 = 2131100020;
        public static final int largeIdi7 = 2131100072;
        public static final int largeIdi8 = 2131100124;
        public static final int largeIdi9 = 2131100176;
        public static final int largeIdia = 2131100228;
        public static final int largeIdib = 2131100280;
        public static final int largeIdj = 2131099657;
        public static final int largeIdj0 = 2131099709;
        public static final int largeIdj1 = 2131099761;
        public static final int largeIdj2 = 2131099813;
        public static final int largeIdj3 = 2131099865;
        public static final int largeIdj4 = 2131099917;
        public static final int largeIdj5 = 2131099969;
        public static final int largeIdj6 = 2131100021;
        public static final int largeIdj7 = 2131100073;
        public static final int largeIdj8 = 2131100125;
        public static final int largeIdj9 = 2131100177;
        public static final int largeIdja = 2131100229;
        public static final int largeIdjb = 2131100281;
        public static final int largeIdk = 2131099658;
        public static final int largeIdk0 = 2131099710;
        public static final int largeIdk1 = 2131099762;
        public static final int largeIdk2 = 2131099814;
        public static final int largeIdk3 = 2131099866;
        public static final int largeIdk4 = 2131099918;
        public static final int largeIdk5 = 2131099970;
        public static final int largeIdk6 = 2131100022;
        public static final int largeIdk7 = 2131100074;
        public static final int largeIdk8 = 2131100126;
        public static final int largeIdk9 = 2131100178;
        public static final int largeIdka = 2131100230;
        /**
         * Block 12 at index 10 gives 2131099648 + 624 + 10 = 2131100282.
         */
        public static final int largeIdkb = 2131100282;
        public static final int largeIdl = 2131099659;
        public static final int largeIdl0 = 2131099711;
        public static final int largeIdl1 = 2131099763;
        public static final int largeIdl2 = 2131099815;
        public static final int largeIdl3 = 2131099867;
        public static final int largeIdl4 = 2131099919;
        public static final int largeIdl5 = 2131099971;
        public static final int largeIdl6 = 2131100023;
        public static final int largeIdl7 = 2131100075;
        public static final int largeIdl8 = 2131100127;
        public static final int largeIdl9 = 2131100179;
        public static final int largeIdla = 2131100231;
        public static final int largeIdlb = 2131100283;
        public static final int largeIdm = 2131099660;
        public static final int largeIdm0 = 2131099712;
        public static final int largeIdm1 = 2131099764;
        public static final int largeIdm2 = 2131099816;
        public static final int largeIdm3 = 2131099868;
        public static final int largeIdm4 = 2131099920;
        public static final int largeIdm5 = 2131099972;
        /**
         * Suffix 6 is block 7 and m is index 12, giving 2131099648 + 364 + 12 = 2131100024.
         */
        public static final int largeIdm6 = 2131100024;
        public static final int largeIdm7 = 2131100076;
        public static final int largeIdm8 = 2131100128;
        public static final int largeIdm9 = 2131100180;
        public static final int largeIdma = 2131100232;
        public static final int largeIdmb = 2131100284;
        /**
         * n is index 13, so its bare value is 2131099661. Its b-suffixed name, 2131100285, is 13
         * above largeIdab.
         */
        public static final int largeIdn = 2131099661;
        public static final int largeIdn0 = 2131099713;
        public static final int largeIdn1 = 2131099765;
        public static final int largeIdn2 = 2131099817;
        public static final int largeIdn3 = 2131099869;
        public static final int largeIdn4 = 2131099921;
        public static final int largeIdn5 = 2131099973;
        public static final int largeIdn6 = 2131100025;
        public static final int largeIdn7 = 2131100077;
        public static final int largeIdn8 = 2131100129;
        public static final int largeIdn9 = 2131100181;
        public static final int largeIdna = 2131100233;
        public static final int largeIdnb = 2131100285;
        public static final int largeIdo = 2131099662;
        public static final int largeIdo0 = 2131099714;
        public static final int largeIdo1 = 2131099766;
        public static final int largeIdo2 = 2131099818;
        public static final int largeIdo3 = 2131099870;
        public static final int largeIdo4 = 2131099922;
        public static final int largeIdo5 = 2131099974;
        public static final int largeIdo6 = 2131100026;
        public static final int largeIdo7 = 2131100078;
        public static final int largeIdo8 = 2131100130;
        public static final int largeIdo9 = 2131100182;
        public static final int largeIdoa = 2131100234;
        public static final int largeIdob = 2131100286;
        public static final int largeIdp = 2131099663;
        public static final int largeIdp0 = 2131099715;
        /**
         * Suffix 1 is block 2 and p is index 15, giving 2131099648 + 104 + 15 = 2131099767.
         */
        public static final int largeIdp1 = 2131099767;
        public static final int largeIdp2 = 2131099819;
        public static final int largeIdp3 = 2131099871;
        public static final int largeIdp4 = 2131099923;
        public static final int largeIdp5 = 2131099975;
        public static final int largeIdp6 = 2131100027;
        public static final int largeIdp7 = 2131100079;
        public static final int largeIdp8 = 2131100131;
        public static final int largeIdp9 = 2131100183;
        public static final int largeIdpa = 2131100235;
        public static final int largeIdpb = 2131100287;
        public static final int largeIdq = 2131099664;
        public static final int largeIdq0 = 2131099716;
        public static final int largeIdq1 = 2131099768;
        public static final int largeIdq2 = 2131099820;
        public static final int largeIdq3 = 2131099872;
        public static final int largeIdq4 = 2131099924;
        public static final int largeIdq5 = 2131099976;
        public static final int largeIdq6 = 2131100028;
        public static final int largeIdq7 = 2131100080;
        public static final int largeIdq8 = 2131100132;
        public static final int largeIdq9 = 2131100184;
        public static final int largeIdqa = 2131100236;
        public static final int largeIdqb = 2131100288;
        public static final int largeIdr = 2131099665;
        public static final int largeIdr0 = 2131099717;
        public static final int largeIdr1 = 2131099769;
        public static final int largeIdr2 = 2131099821;
        public static final int largeIdr3 = 2131099873;
        public static final int largeIdr4 = 2131099925;
        public static final int largeIdr5 = 2131099977;
        public static final int largeIdr6 = 2131100029;
        public static final int largeIdr7 = 2131100081;
        /**
         * Suffix 8 is block 9 and r is index 17, giving 2131099648 + 468 + 17 = 2131100133.
         */
        public static final int largeIdr8 = 2131100133;
        public static final int largeIdr9 = 2131100185;
        public static final int largeIdra = 2131100237;
        public static final int largeIdrb = 2131100289;
        public static final int largeIds = 2131099666;
        public static final int largeIds0 = 2131099718;
        public static final int largeIds1 = 2131099770;
        public static final int largeIds2 = 2131099822;
        public static final int largeIds3 = 2131099874;
        /**
         * Suffix 4 is block 5 and s is index 18, giving 2131099648 + 260 + 18 = 2131099926.
         */
        public static final int largeIds4 = 2131099926;
        public static final int largeIds5 = 2131099978;
        public static final int largeIds6 = 2131100030;
        public static final int largeIds7 = 2131100082;
        public static final int largeIds8 = 2131100134;
        public static final int largeIds9 = 2131100186;
        public static final int largeIdsa = 2131100238;
        public static final int largeIdsb = 2131100290;
        public static final int largeIdt = 2131099667;
        public static final int largeIdt0 = 2131099719;
        public static final int largeIdt1 = 2131099771;
        public static final int largeIdt2 = 2131099823;
        public static final int largeIdt3 = 2131099875;
        public static final int largeIdt4 = 2131099927;
        public static final int largeIdt5 = 2131099979;
        public static final int largeIdt6 = 2131100031;
        public static final int largeIdt7 = 2131100083;
        public static final int largeIdt8 = 2131100135;
        public static final int largeIdt9 = 2131100187;
        public static final int largeIdta = 2131100239;
        public static final int largeIdtb = 2131100291;
        public static final int largeIdu = 2131099668;
        public static final int largeIdu0 = 2131099720;
        public static final int largeIdu1 = 2131099772;
        public static final int largeIdu2 = 2131099824;
        /**
         * Suffix 3 is block 4 and u is index 20, giving 2131099648 + 208 + 20 = 2131099876.
         */
        public static final int largeIdu3 = 2131099876;
        public static final int largeIdu4 = 2131099928;
        public static final int largeIdu5 = 2131099980;
        public static final int largeIdu6 = 2131100032;
        public static final int largeIdu7 = 2131100084;
        public static final int largeIdu8 = 2131100136;
        public static final int largeIdu9 = 2131100188;
        public static final int largeIdua = 2131100240;
        public static final int largeIdub = 2131100292;
        public static final int largeIdv = 2131099669;
        public static final int largeIdv0 = 2131099721;
        public static final int largeIdv1 = 2131099773;
        public static final int largeIdv2 = 2131099825;
        public static final int largeIdv3 = 2131099877;
        public static final int largeIdv4 = 2131099929;
        public static final int largeIdv5 = 2131099981;
        public static final int largeIdv6 = 2131100033;
        public static final int largeIdv7 = 2131100085;
        public static final int largeIdv8 = 2131100137;
        public static final int largeIdv9 = 2131100189;
        public static final int largeIdva = 2131100241;
        public static final int largeIdvb = 2131100293;
        public static final int largeIdw = 2131099670;
        public static final int largeIdw0 = 2131099722;
        public static final int largeIdw1 = 2131099774;
        public static final int largeIdw2 = 2131099826;
        public static final int largeIdw3 = 2131099878;
        public static final int largeIdw4 = 2131099930;
        public static final int largeIdw5 = 2131099982;
        public static final int largeIdw6 = 2131100034;
        public static final int largeIdw7 = 2131100086;
        public static final int largeIdw8 = 2131100138;
        public static final int largeIdw9 = 2131100190;
        /**
         * Suffix a is block 11 and w is index 22, giving 2131099648 + 572 + 22 = 2131100242.
         */
        public static final int largeIdwa = 2131100242;
        public static final int largeIdwb = 2131100294;
        public static final int largeIdx = 2131099671;
        public static final int largeIdx0 = 2131099723;
        public static final int largeIdx1 = 2131099775;
        public static final int largeIdx2 = 2131099827;
        public static final int largeIdx3 = 2131099879;
        public static final int largeIdx4 = 2131099931;
        public static final int largeIdx5 = 2131099983;
        public static final int largeIdx6 = 2131100035;
        public static final int largeIdx7 = 2131100087;
        public static final int largeIdx8 = 2131100139;
        public static final int largeIdx9 = 2131100191;
        public static final int largeIdxa = 2131100243;
        public static final int largeIdxb = 2131100295;
        public static final int largeIdy = 2131099672;
        /**
         * Suffix 0 is block 1 and y is index 24, giving 2131099648 + 52 + 24 = 2131099724.
         */
        public static final int largeIdy0 = 2131099724;
        public static final int largeIdy1 = 2131099776;
        public static final int largeIdy2 = 2131099828;
        public static final int largeIdy3 = 2131099880;
        public static final int largeIdy4 = 2131099932;
        public static final int largeIdy5 = 2131099984;
        public static final int largeIdy6 = 2131100036;
        public static final int largeIdy7 = 2131100088;
        public static final int largeIdy8 = 2131100140;
        public static final int largeIdy9 = 2131100192;
        public static final int largeIdya = 2131100244;
        public static final int largeIdyb = 2131100296;
        /**
         * z is index 25, so its value is 2131099673, one below largeIdA at 2131099674. Within each
         * block, the lowercase run ends right where the uppercase run starts.
         */
        public static final int largeIdz = 2131099673;
        public static final int largeIdz0 = 2131099725;
        public static final int largeIdz1 = 2131099777;
        public static final int largeIdz2 = 2131099829;
        public static final int largeIdz3 = 2131099881;
        public static final int largeIdz4 = 2131099933;
        public static final int largeIdz5 = 2131099985;
        public static final int largeIdz6 = 2131100037;
        public static final int largeIdz7 = 2131100089;
        public static final int largeIdz8 = 2131100141;
        public static final int largeIdz9 = 2131100193;
        public static final int largeIdza = 2131100245;
        /**
         * 2131099648 + 624 + 25 = 2131100297. The next value, 2131100298, is largeIdAb, so block
         * 12 continues into the uppercase entries declared near the top of this group.
         */
        public static final int largeIdzb = 2131100297;

        /**
         * This is the only constructor, and it is private, so the group cannot be instantiated;
         * all of its fields are static.
         */
        private LargeIdGroup() {}
    }

    /**
     * Holds four values in a row, 2131296615 to 2131296618, in the same alphabetical order as
     * their names. The lowest is 196308 above largeIdJb, so this group and LargeIdGroup cannot
     * share a value.
     */
    public static final class SmallIdGroup {
        /**
         * smallIdB, smallIdC and smallIdD each add one more to this value.
         */
        public static final int smallIdA = 2131296615;
        public static final int smallIdB = 2131296616;
        public static final int smallIdC = 2131296617;
        /**
         * smallIdA + 3 = 2131296618, the top value of the group.
         */
        public static final int smallIdD = 2131296618;

        /**
         * As in the other groups, the private constructor leaves the class usable only through its
         * static fields.
         */
        private SmallIdGroup() {}
    }

    /**
     * Holds two values that, unlike those in the other groups, are not adjacent: they lie 120
     * apart. Both are above smallIdD, so the three groups occupy separate ranges in the order
     * Large, Small, Extra.
     */
    public static final class ExtraIdGroup {
        /**
         * 2131492950, which is 196332 above smallIdD.
         */
        public static final int extraIdA = 2131492950;
        /**
         * extraIdA + 120, the largest value in the file. It is 15990577 below Integer.MAX_VALUE
         * (2147483647), so every literal here is an ordinary positive int.
         */
        public static final int extraIdB = 2131493070;

        /**
         * This private constructor is the group's only one, so no instance of it can be made.
         */
        private ExtraIdGroup() {}
    }
}
