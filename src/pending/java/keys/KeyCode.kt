/*
 * Wraps a Long key code in a value type that compares and hashes by that code alone, and holds
 * named code constants in its companion. The companion calls keyCodeOf once per code when it is
 * first initialized, in source order. Most results are discarded, and only some are kept as named
 * Long constants. Property initializers and init blocks run interleaved in the order written, so
 * moving a constant or an init block changes the order of those calls.
 */
package keys

import annotations.ExpectedProtocol

@ExpectedProtocol
public class KeyCode(public val code: Long) {

    public companion object {

        /**
         * Set directly as an Int, not through keyCodeOf, unlike the Long constants below.
         */
        public val NONE: Int = 0

        // Key codes without a kept constant are still converted in order.
        init {
            keyCodeOf(0)
            keyCodeOf(1)
            keyCodeOf(2)
            keyCodeOf(3)
        }

        /**
         * Each kept constant holds the Long result of keyCodeOf, not a KeyCode instance.
         */
        public val BACK: Long = keyCodeOf(4)

        /**
         * The codes here are not in numeric order; the sequence written is the sequence of calls.
         */
        init {
            keyCodeOf(259); keyCodeOf(260); keyCodeOf(261); keyCodeOf(262); keyCodeOf(263)
            keyCodeOf(280); keyCodeOf(281); keyCodeOf(282); keyCodeOf(283); keyCodeOf(5)
            keyCodeOf(6)
        }

        public val DPAD_UP: Long = keyCodeOf(19)
        public val DPAD_DOWN: Long = keyCodeOf(20)
        public val DPAD_LEFT: Long = keyCodeOf(21)
        public val DPAD_RIGHT: Long = keyCodeOf(22)
        public val DPAD_CENTER: Long = keyCodeOf(23)

        init {
            keyCodeOf(268); keyCodeOf(269); keyCodeOf(270); keyCodeOf(271); keyCodeOf(24)
            keyCodeOf(25); keyCodeOf(26); keyCodeOf(27); keyCodeOf(28); keyCodeOf(7)
            keyCodeOf(8); keyCodeOf(9); keyCodeOf(10); keyCodeOf(11); keyCodeOf(12)
            keyCodeOf(13); keyCodeOf(14); keyCodeOf(15); keyCodeOf(16); keyCodeOf(81)
            keyCodeOf(69); keyCodeOf(17); keyCodeOf(70); keyCodeOf(18); keyCodeOf(29)
            keyCodeOf(30); keyCodeOf(31); keyCodeOf(32); keyCodeOf(33); keyCodeOf(34)
            keyCodeOf(35); keyCodeOf(36); keyCodeOf(37); keyCodeOf(38); keyCodeOf(39)
            keyCodeOf(40); keyCodeOf(41); keyCodeOf(42); keyCodeOf(43); keyCodeOf(44)
            keyCodeOf(45); keyCodeOf(46); keyCodeOf(47); keyCodeOf(48); keyCodeOf(49)
            keyCodeOf(50); keyCodeOf(51); keyCodeOf(52); keyCodeOf(53); keyCodeOf(54)
            keyCodeOf(55); keyCodeOf(56); keyCodeOf(57); keyCodeOf(58); keyCodeOf(59)
            keyCodeOf(60)
        }

        /**
         * Like the other kept constants, this value is fixed once during companion initialization
         * and cannot change.
         */
        public val TAB: Long = keyCodeOf(61)

        init {
            keyCodeOf(62)
            keyCodeOf(63)
            keyCodeOf(64)
            keyCodeOf(65)
        }

        public val ENTER: Long = keyCodeOf(66)

        /**
         * Code 112 is converted here, before 111 for ESCAPE, so the written order is not numeric.
         */
        init {
            keyCodeOf(67)
            keyCodeOf(112)
        }

        public val ESCAPE: Long = keyCodeOf(111)

        init {
            keyCodeOf(113); keyCodeOf(114); keyCodeOf(115); keyCodeOf(116); keyCodeOf(117)
            keyCodeOf(118); keyCodeOf(119); keyCodeOf(120); keyCodeOf(121); keyCodeOf(122)
            keyCodeOf(123); keyCodeOf(124); keyCodeOf(277); keyCodeOf(278); keyCodeOf(279)
            keyCodeOf(68); keyCodeOf(71); keyCodeOf(72); keyCodeOf(76); keyCodeOf(73)
            keyCodeOf(74); keyCodeOf(75); keyCodeOf(77); keyCodeOf(78); keyCodeOf(79)
            keyCodeOf(80)
            keyCodeOf(82)
            keyCodeOf(83)
            keyCodeOf(84)
        }

        public val PAGE_UP: Long = keyCodeOf(92)
        public val PAGE_DOWN: Long = keyCodeOf(93)

        init {
            keyCodeOf(94); keyCodeOf(95); keyCodeOf(96); keyCodeOf(97); keyCodeOf(98)
            keyCodeOf(99); keyCodeOf(100); keyCodeOf(101); keyCodeOf(102); keyCodeOf(103)
            keyCodeOf(104); keyCodeOf(105); keyCodeOf(106); keyCodeOf(107); keyCodeOf(108)
            keyCodeOf(109); keyCodeOf(110); keyCodeOf(188); keyCodeOf(189); keyCodeOf(190)
            keyCodeOf(191); keyCodeOf(192); keyCodeOf(193); keyCodeOf(194); keyCodeOf(195)
            keyCodeOf(196); keyCodeOf(197); keyCodeOf(198); keyCodeOf(199); keyCodeOf(200)
            keyCodeOf(201); keyCodeOf(202); keyCodeOf(203); keyCodeOf(125); keyCodeOf(131)
            keyCodeOf(132); keyCodeOf(133); keyCodeOf(134); keyCodeOf(135); keyCodeOf(136)
            keyCodeOf(137); keyCodeOf(138); keyCodeOf(139); keyCodeOf(140); keyCodeOf(141)
            keyCodeOf(142); keyCodeOf(143); keyCodeOf(144); keyCodeOf(145); keyCodeOf(146)
            keyCodeOf(147); keyCodeOf(148); keyCodeOf(149); keyCodeOf(150); keyCodeOf(151)
            keyCodeOf(152); keyCodeOf(153); keyCodeOf(154); keyCodeOf(155); keyCodeOf(156)
            keyCodeOf(157)
            keyCodeOf(158)
            keyCodeOf(159)
        }

        /**
         * Sits between two discard blocks, so it is converted after code 159 and before 161.
         */
        public val NUMPAD_ENTER: Long = keyCodeOf(160)

        /**
         * If keyCodeOf throws for any code in these blocks, companion initialization fails and
         * KeyCode becomes unusable.
         */
        init {
            keyCodeOf(161); keyCodeOf(162); keyCodeOf(163); keyCodeOf(126); keyCodeOf(127)
            keyCodeOf(85); keyCodeOf(86); keyCodeOf(130); keyCodeOf(87); keyCodeOf(88)
            keyCodeOf(89); keyCodeOf(90); keyCodeOf(128); keyCodeOf(222); keyCodeOf(129)
            keyCodeOf(226); keyCodeOf(272); keyCodeOf(273); keyCodeOf(274); keyCodeOf(275)
            keyCodeOf(91); keyCodeOf(164); keyCodeOf(165); keyCodeOf(166); keyCodeOf(167)
            keyCodeOf(168); keyCodeOf(169); keyCodeOf(170); keyCodeOf(171); keyCodeOf(172)
            keyCodeOf(173); keyCodeOf(174); keyCodeOf(175); keyCodeOf(176); keyCodeOf(177)
            keyCodeOf(178); keyCodeOf(179); keyCodeOf(180); keyCodeOf(181); keyCodeOf(182)
            keyCodeOf(183); keyCodeOf(184); keyCodeOf(185); keyCodeOf(186); keyCodeOf(187)
            keyCodeOf(204); keyCodeOf(205); keyCodeOf(206); keyCodeOf(207); keyCodeOf(208)
            keyCodeOf(209); keyCodeOf(210); keyCodeOf(211); keyCodeOf(212); keyCodeOf(213)
            keyCodeOf(214); keyCodeOf(215); keyCodeOf(216); keyCodeOf(217); keyCodeOf(218)
            keyCodeOf(219); keyCodeOf(220); keyCodeOf(221); keyCodeOf(223); keyCodeOf(224)
            keyCodeOf(276); keyCodeOf(225); keyCodeOf(229); keyCodeOf(230); keyCodeOf(231)
            keyCodeOf(232); keyCodeOf(233); keyCodeOf(234); keyCodeOf(235); keyCodeOf(236)
            keyCodeOf(237); keyCodeOf(238); keyCodeOf(239); keyCodeOf(240); keyCodeOf(241)
            keyCodeOf(242); keyCodeOf(243); keyCodeOf(244); keyCodeOf(245); keyCodeOf(246)
            keyCodeOf(247); keyCodeOf(248); keyCodeOf(249); keyCodeOf(250); keyCodeOf(251)
            keyCodeOf(252); keyCodeOf(253); keyCodeOf(254); keyCodeOf(255); keyCodeOf(256)
            keyCodeOf(257); keyCodeOf(258); keyCodeOf(264); keyCodeOf(265); keyCodeOf(266)
            keyCodeOf(267); keyCodeOf(284); keyCodeOf(285); keyCodeOf(286); keyCodeOf(287)
            keyCodeOf(288)
        }

        @JvmStatic
        public fun sameCode(first: Long, second: Long): Boolean = first == second

    }

    /**
     * Two KeyCode objects are equal exactly when their codes match; any other type, or null, is
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is KeyCode) return false
        return this.code == other.code
    }

    /**
     * Hashes the same Long that equals compares, so equal key codes land in the same hash bucket.
     */
    override fun hashCode(): Int {
        return code.hashCode()
    }

    /**
     * Gives text such as "Key code: 66" for a code of 66.
     */
    override fun toString(): String {
        return "Key code: $code"
    }

}
