/*
 * Serves canned JSON response bodies as plain strings, so code that would normally parse a server
 * reply can run against fixed data. Each method takes no arguments, reads no state and returns a
 * literal built only by concatenating string constants, so every call yields the same text and the
 * methods can be called in any order. The home page and the single login element share one element
 * object layout, so code that reads home page elements can read the login element too. The tag
 * listing adds a paging block and a list of items whose image data appears both as an escaped JSON
 * string and as a nested object.
 */
package app.common;

/**
 * Declares no fields, so nothing is shared between calls and no method depends on another having
 * run first. The closing brace of the whole class is the last line of the document; the tag list
 * method, though indented less, still sits inside the class body, so all three methods are static
 * members of this class.
 */
public class MockResponses {

    /**
     * Builds a response envelope with streamNo, code, text and tag, and a page object holding four
     * arrays of element objects: dynrecs with two entries, layrecs with three, pagerecs with five
     * and extrecs with three, while floors is null. Every element has the same keys, so a consumer
     * can map all four arrays to one element type. layoutSeq counts 1, 2, 3… in layrecs, pagerecs
     * and extrecs, but dynrecs starts at 2 and goes 2, 3. Code that uses layoutSeq as a zero- or
     * one-based index into its own array would therefore misplace the dynrecs entries.
     */
    public static String getHomePageJson() {
        // Because every operand of this concatenation is a string literal, the whole expression is
        // a compile-time constant, so the compiler folds it into one interned string and repeated
        // calls return the same instance at no cost. The imageVAjson values are JSON text nested
        // inside a JSON string and are escaped twice. Java source \\\"HD\\\" becomes \"HD\" in the
        // returned text, and a JSON parser then yields "HD" inside a string that must be parsed
        // again to reach the HD and SD keys. In extrecs both imageVA and imageVAjson are null, and
        // in pagerecs eleValue is empty and eleName null, so readers must tolerate both forms.
        return "{\n" +
                "    \"streamNo\": \"00002g0Y72bQ97137888\",\n" +
                "    \"code\": 10000000,\n" +
                "    \"text\": \"成功\",\n" +
                "    \"tag\": null,\n" +
                "    \"page\": {\n" +
                "        \"pageId\": \"ylott_home\",\n" +
                "        \"alias\": \"示例书屋OTT_首页\",\n" +
                "        \"orderFlag\": 0,\n" +
                "        \"type\": 1,\n" +
                "        \"bgImage\": null,\n" +
                "        \"notice\": \"\",\n" +
                "        \"video\": null,\n" +
                "        \"dynrecs\": [\n" +
                "            {\n" +
                "                \"eleId\": \"1aOA7DoQVF250482\",\n" +
                "                \"partType\": \"dynrec\",\n" +
                "                \"eleType\": \"vlist\",\n" +
                "                \"resType\": 3,\n" +
                "                \"eleValue\": \"1aRv1Fq83e183045\",\n" +
                "                \"eleName\": \"蓝精灵\",\n" +
                "                \"layoutSeq\": 2,\n" +
                "                \"partSeq\": 0,\n" +
                "                \"freeFlag\": 0,\n" +
                "                \"imageVA\": \"OPERATE/ELEMENT_IMAGE/2020-06/vlist/C/C/Z5JUB8IDEX.jpg\",\n" +
                "                \"imgDesA\": null,\n" +
                "                \"imageVB\": null,\n" +
                "                \"imageVC\": null,\n" +
                "                \"imageVAjson\": \"{\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/vlist/C/C/Z5JUB8IDEX.jpg\\\",\\\"SD\\\":\\\"\\\"}\",\n" +
                "                \"imageVBjson\": null,\n" +
                "                \"imageVCjson\": null,\n" +
                "                \"width\": 0,\n" +
                "                \"height\": 0,\n" +
                "                \"topMargin\": 0,\n" +
                "                \"leftMargin\": 0,\n" +
                "                \"leftId\": null,\n" +
                "                \"rightId\": null,\n" +
                "                \"upId\": null,\n" +
                "                \"downId\": null,\n" +
                "                \"leftMark\": null,\n" +
                "                \"leftMarkJson\": null,\n" +
                "                \"rightMark\": null,\n" +
                "                \"rightMarkJson\": null,\n" +
                "                \"markWords\": \"\",\n" +
                "                \"beginDate\": null\n" +
                "            },\n" +
                "            {\n" +
                "                \"eleId\": \"1aOBaoKH1D510901\",\n" +
                "                \"partType\": \"dynrec\",\n" +
                "                \"eleType\": \"res\",\n" +
                "                \"resType\": 3,\n" +
                "                \"eleValue\": \"31020300000235\",\n" +
                "                \"eleName\": \"小邮差托马斯(上)\",\n" +
                "                \"layoutSeq\": 3,\n" +
                "                \"partSeq\": 0,\n" +
                "                \"freeFlag\": 0,\n" +
                "                \"imageVA\": \"OPERATE/ELEMENT_IMAGE/2020-06/res/C/C/Z5DCX847JO.jpg\",\n" +
                "                \"imgDesA\": \"\",\n" +
                "                \"imageVB\": null,\n" +
                "                \"imageVC\": null,\n" +
                "                \"imageVAjson\": \"{\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/res/C/C/Z5DCX847JO.jpg\\\",\\\"SD\\\":\\\"\\\"}\",\n" +
                "                \"imageVBjson\": null,\n" +
                "                \"imageVCjson\": null,\n" +
                "                \"width\": 0,\n" +
                "                \"height\": 0,\n" +
                "                \"topMargin\": 0,\n" +
                "                \"leftMargin\": 0,\n" +
                "                \"leftId\": null,\n" +
                "                \"rightId\": null,\n" +
                "                \"upId\": null,\n" +
                "                \"downId\": null,\n" +
                "                \"leftMark\": null,\n" +
                "                \"leftMarkJson\": null,\n" +
                "                \"rightMark\": null,\n" +
                "                \"rightMarkJson\": null,\n" +
                "                \"markWords\": \"\",\n" +
                "                \"beginDate\": null\n" +
                "            }\n" +
                "        ],\n" +
                "        \"layrecs\": [\n" +
                "            {\n" +
                "                \"eleId\": \"1aOPZVB1Ve867951\",\n" +
                "                \"partType\": \"layrec\",\n" +
                "                \"eleType\": \"res\",\n" +
                "                \"resType\": 3,\n" +
                "                \"eleValue\": \"31020300000305\",\n" +
                "                \"eleName\": \"别给陌生人开门\",\n" +
                "                \"layoutSeq\": 1,\n" +
                "                \"partSeq\": 0,\n" +
                "                \"freeFlag\": 0,\n" +
                "                \"imageVA\": \"OPERATE/ELEMENT_IMAGE/2020-06/res/D/C/Z5JF2DHTTN.jpg\",\n" +
                "                \"imgDesA\": \"\",\n" +
                "                \"imageVB\": null,\n" +
                "                \"imageVC\": null,\n" +
                "                \"imageVAjson\": \"{\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/res/D/C/Z5JF2DHTTN.jpg\\\",\\\"SD\\\":\\\"\\\"}\",\n" +
                "                \"imageVBjson\": null,\n" +
                "                \"imageVCjson\": null,\n" +
                "                \"width\": 0,\n" +
                "                \"height\": 0,\n" +
                "                \"topMargin\": 0,\n" +
                "                \"leftMargin\": 0,\n" +
                "                \"leftId\": null,\n" +
                "                \"rightId\": null,\n" +
                "                \"upId\": null,\n" +
                "                \"downId\": null,\n" +
                "                \"leftMark\": null,\n" +
                "                \"leftMarkJson\": null,\n" +
                "                \"rightMark\": null,\n" +
                "                \"rightMarkJson\": null,\n" +
                "                \"markWords\": \"\",\n" +
                "                \"beginDate\": null\n" +
                "            },\n" +
                "            {\n" +
                "                \"eleId\": \"1aOQp0da40183020\",\n" +
                "                \"partType\": \"layrec\",\n" +
                "                \"eleType\": \"plist\",\n" +
                "                \"resType\": 3,\n" +
                "                \"eleValue\": \"1aRuzFWRAS967637\",\n" +
                "                \"eleName\": \"九色鹿\",\n" +
                "                \"layoutSeq\": 2,\n" +
                "                \"partSeq\": 0,\n" +
                "                \"freeFlag\": 0,\n" +
                "                \"imageVA\": \"OPERATE/ELEMENT_IMAGE/2020-06/plist/C/A/Z5JIRKFOLY.jpg\",\n" +
                "                \"imgDesA\": \"\",\n" +
                "                \"imageVB\": null,\n" +
                "                \"imageVC\": null,\n" +
                "                \"imageVAjson\": \"{\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/plist/C/A/Z5JIRKFOLY.jpg\\\",\\\"SD\\\":\\\"\\\"}\",\n" +
                "                \"imageVBjson\": null,\n" +
                "                \"imageVCjson\": null,\n" +
                "                \"width\": 0,\n" +
                "                \"height\": 0,\n" +
                "                \"topMargin\": 0,\n" +
                "                \"leftMargin\": 0,\n" +
                "                \"leftId\": null,\n" +
                "                \"rightId\": null,\n" +
                "                \"upId\": null,\n" +
                "                \"downId\": null,\n" +
                "                \"leftMark\": null,\n" +
                "                \"leftMarkJson\": null,\n" +
                "                \"rightMark\": null,\n" +
                "                \"rightMarkJson\": null,\n" +
                "                \"markWords\": \"\",\n" +
                "                \"beginDate\": null\n" +
                "            },\n" +
                "            {\n" +
                "                \"eleId\": \"1aOQwJVtLg342412\",\n" +
                "                \"partType\": \"layrec\",\n" +
                "                \"eleType\": \"vlist\",\n" +
                "                \"resType\": 3,\n" +
                "                \"eleValue\": \"1aRv0dRNjo850128\",\n" +
                "                \"eleName\": \"丫丫历险记第二季\",\n" +
                "                \"layoutSeq\": 3,\n" +
                "                \"partSeq\": 0,\n" +
                "                \"freeFlag\": 0,\n" +
                "                \"imageVA\": \"OPERATE/ELEMENT_IMAGE/2020-06/vlist/D/B/Z5JM44J61Q.jpg\",\n" +
                "                \"imgDesA\": \"\",\n" +
                "                \"imageVB\": null,\n" +
                "                \"imageVC\": null,\n" +
                "                \"imageVAjson\": \"{\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/vlist/D/B/Z5JM44J61Q.jpg\\\",\\\"SD\\\":\\\"\\\"}\",\n" +
                "                \"imageVBjson\": null,\n" +
                "                \"imageVCjson\": null,\n" +
                "                \"width\": 0,\n" +
                "                \"height\": 0,\n" +
                "                \"topMargin\": 0,\n" +
                "                \"leftMargin\": 0,\n" +
                "                \"leftId\": null,\n" +
                "                \"rightId\": null,\n" +
                "                \"upId\": null,\n" +
                "                \"downId\": null,\n" +
                "                \"leftMark\": null,\n" +
                "                \"leftMarkJson\": null,\n" +
                "                \"rightMark\": null,\n" +
                "                \"rightMarkJson\": null,\n" +
                "                \"markWords\": \"\",\n" +
                "                \"beginDate\": null\n" +
                "            }\n" +
                "        ],\n" +
                "        \"pagerecs\": [\n" +
                "            {\n" +
                "                \"eleId\": \"1aOlrv6I00649814\",\n" +
                "                \"partType\": \"pagerec\",\n" +
                "                \"eleType\": \"page\",\n" +
                "                \"resType\": 0,\n" +
                "                \"eleValue\": \"\",\n" +
                "                \"eleName\": null,\n" +
                "                \"layoutSeq\": 1,\n" +
                "                \"partSeq\": 0,\n" +
                "                \"freeFlag\": 0,\n" +
                "                \"imageVA\": \"OPERATE/ELEMENT_IMAGE/2020-06/page/C/B/Z5L58I61IN.jpg\",\n" +
                "                \"imgDesA\": \"\",\n" +
                "                \"imageVB\": null,\n" +
                "                \"imageVC\": null,\n" +
                "                \"imageVAjson\": \"{\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/page/C/B/Z5L58I61IN.jpg\\\",\\\"SD\\\":\\\"\\\"}\",\n" +
                "                \"imageVBjson\": null,\n" +
                "                \"imageVCjson\": null,\n" +
                "                \"width\": 0,\n" +
                "                \"height\": 0,\n" +
                "                \"topMargin\": 0,\n" +
                "                \"leftMargin\": 0,\n" +
                "                \"leftId\": null,\n" +
                "                \"rightId\": null,\n" +
                "                \"upId\": null,\n" +
                "                \"downId\": null,\n" +
                "                \"leftMark\": null,\n" +
                "                \"leftMarkJson\": null,\n" +
                "                \"rightMark\": null,\n" +
                "                \"rightMarkJson\": null,\n" +
                "                \"markWords\": \"\",\n" +
                "                \"beginDate\": null\n" +
                "            },\n" +
                "            {\n" +
                "                \"eleId\": \"1aOnHlllI9515165\",\n" +
                "                \"partType\": \"pagerec\",\n" +
                "                \"eleType\": \"plist\",\n" +
                "                \"resType\": 3,\n" +
                "                \"eleValue\": \"\",\n" +
                "                \"eleName\": null,\n" +
                "                \"layoutSeq\": 2,\n" +
                "                \"partSeq\": 0,\n" +
                "                \"freeFlag\": 0,\n" +
                "                \"imageVA\": \"OPERATE/ELEMENT_IMAGE/2020-06/plist/B/D/Z5L8B6JVD4.jpg\",\n" +
                "                \"imgDesA\": \"\",\n" +
                "                \"imageVB\": null,\n" +
                "                \"imageVC\": null,\n" +
                "                \"imageVAjson\": \"{\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/plist/B/D/Z5L8B6JVD4.jpg\\\",\\\"SD\\\":\\\"\\\"}\",\n" +
                "                \"imageVBjson\": null,\n" +
                "                \"imageVCjson\": null,\n" +
                "                \"width\": 0,\n" +
                "                \"height\": 0,\n" +
                "                \"topMargin\": 0,\n" +
                "                \"leftMargin\": 0,\n" +
                "                \"leftId\": null,\n" +
                "                \"rightId\": null,\n" +
                "                \"upId\": null,\n" +
                "                \"downId\": null,\n" +
                "                \"leftMark\": null,\n" +
                "                \"leftMarkJson\": null,\n" +
                "                \"rightMark\": null,\n" +
                "                \"rightMarkJson\": null,\n" +
                "                \"markWords\": \"\",\n" +
                "                \"beginDate\": null\n" +
                "            },\n" +
                "            {\n" +
                "                \"eleId\": \"1aOnQ1yiQE982786\",\n" +
                "                \"partType\": \"pagerec\",\n" +
                "                \"eleType\": \"plist\",\n" +
                "                \"resType\": 3,\n" +
                "                \"eleValue\": \"\",\n" +
                "                \"eleName\": null,\n" +
                "                \"layoutSeq\": 3,\n" +
                "                \"partSeq\": 0,\n" +
                "                \"freeFlag\": 0,\n" +
                "                \"imageVA\": \"OPERATE/ELEMENT_IMAGE/2020-06/plist/A/C/Z5LB76WH08.jpg\",\n" +
                "                \"imgDesA\": \"\",\n" +
                "                \"imageVB\": null,\n" +
                "                \"imageVC\": null,\n" +
                "                \"imageVAjson\": \"{\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/plist/A/C/Z5LB76WH08.jpg\\\",\\\"SD\\\":\\\"\\\"}\",\n" +
                "                \"imageVBjson\": null,\n" +
                "                \"imageVCjson\": null,\n" +
                "                \"width\": 0,\n" +
                "                \"height\": 0,\n" +
                "                \"topMargin\": 0,\n" +
                "                \"leftMargin\": 0,\n" +
                "                \"leftId\": null,\n" +
                "                \"rightId\": null,\n" +
                "                \"upId\": null,\n" +
                "                \"downId\": null,\n" +
                "                \"leftMark\": null,\n" +
                "                \"leftMarkJson\": null,\n" +
                "                \"rightMark\": null,\n" +
                "                \"rightMarkJson\": null,\n" +
                "                \"markWords\": \"\",\n" +
                "                \"beginDate\": null\n" +
                "            },\n" +
                "            {\n" +
                "                \"eleId\": \"1aOnZERioN443106\",\n" +
                "                \"partType\": \"pagerec\",\n" +
                "                \"eleType\": \"plist\",\n" +
                "                \"resType\": 3,\n" +
                "                \"eleValue\": \"\",\n" +
                "                \"eleName\": null,\n" +
                "                \"layoutSeq\": 4,\n" +
                "                \"partSeq\": 0,\n" +
                "                \"freeFlag\": 0,\n" +
                "                \"imageVA\": \"OPERATE/ELEMENT_IMAGE/2020-06/plist/B/D/Z5LE8HI697.jpg\",\n" +
                "                \"imgDesA\": \"\",\n" +
                "                \"imageVB\": null,\n" +
                "                \"imageVC\": null,\n" +
                "                \"imageVAjson\": \"{\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/plist/B/D/Z5LE8HI697.jpg\\\",\\\"SD\\\":\\\"\\\"}\",\n" +
                "                \"imageVBjson\": null,\n" +
                "                \"imageVCjson\": null,\n" +
                "                \"width\": 0,\n" +
                "                \"height\": 0,\n" +
                "                \"topMargin\": 0,\n" +
                "                \"leftMargin\": 0,\n" +
                "                \"leftId\": null,\n" +
                "                \"rightId\": null,\n" +
                "                \"upId\": null,\n" +
                "                \"downId\": null,\n" +
                "                \"leftMark\": null,\n" +
                "                \"leftMarkJson\": null,\n" +
                "                \"rightMark\": null,\n" +
                "                \"rightMarkJson\": null,\n" +
                "                \"markWords\": \"\",\n" +
                "                \"beginDate\": null\n" +
                "            },\n" +
                "            {\n" +
                "                \"eleId\": \"1aOnjbyV6L235359\",\n" +
                "                \"partType\": \"pagerec\",\n" +
                "                \"eleType\": \"plist\",\n" +
                "                \"resType\": 3,\n" +
                "                \"eleValue\": \"\",\n" +
                "                \"eleName\": null,\n" +
                "                \"layoutSeq\": 5,\n" +
                "                \"partSeq\": 0,\n" +
                "                \"freeFlag\": 0,\n" +
                "                \"imageVA\": \"OPERATE/ELEMENT_IMAGE/2020-06/plist/D/B/Z5LH39QVPJ.jpg\",\n" +
                "                \"imgDesA\": \"\",\n" +
                "                \"imageVB\": null,\n" +
                "                \"imageVC\": null,\n" +
                "                \"imageVAjson\": \"{\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/plist/D/B/Z5LH39QVPJ.jpg\\\",\\\"SD\\\":\\\"\\\"}\",\n" +
                "                \"imageVBjson\": null,\n" +
                "                \"imageVCjson\": null,\n" +
                "                \"width\": 0,\n" +
                "                \"height\": 0,\n" +
                "                \"topMargin\": 0,\n" +
                "                \"leftMargin\": 0,\n" +
                "                \"leftId\": null,\n" +
                "                \"rightId\": null,\n" +
                "                \"upId\": null,\n" +
                "                \"downId\": null,\n" +
                "                \"leftMark\": null,\n" +
                "                \"leftMarkJson\": null,\n" +
                "                \"rightMark\": null,\n" +
                "                \"rightMarkJson\": null,\n" +
                "                \"markWords\": \"\",\n" +
                "                \"beginDate\": null\n" +
                "            }\n" +
                "        ],\n" +
                "        \"extrecs\": [\n" +
                "            {\n" +
                "                \"eleId\": \"1aPU7Zg0d6223011\",\n" +
                "                \"partType\": \"extrec\",\n" +
                "                \"eleType\": \"tag\",\n" +
                "                \"resType\": 3,\n" +
                "                \"eleValue\": \"31148\",\n" +
                "                \"eleName\": \"热播绘本\",\n" +
                "                \"layoutSeq\": 1,\n" +
                "                \"partSeq\": 0,\n" +
                "                \"freeFlag\": 0,\n" +
                "                \"imageVA\": null,\n" +
                "                \"imgDesA\": \"\",\n" +
                "                \"imageVB\": null,\n" +
                "                \"imageVC\": null,\n" +
                "                \"imageVAjson\": null,\n" +
                "                \"imageVBjson\": null,\n" +
                "                \"imageVCjson\": null,\n" +
                "                \"width\": 0,\n" +
                "                \"height\": 0,\n" +
                "                \"topMargin\": 0,\n" +
                "                \"leftMargin\": 0,\n" +
                "                \"leftId\": null,\n" +
                "                \"rightId\": null,\n" +
                "                \"upId\": null,\n" +
                "                \"downId\": null,\n" +
                "                \"leftMark\": null,\n" +
                "                \"leftMarkJson\": null,\n" +
                "                \"rightMark\": null,\n" +
                "                \"rightMarkJson\": null,\n" +
                "                \"markWords\": \"\",\n" +
                "                \"beginDate\": null\n" +
                "            },\n" +
                "            {\n" +
                "                \"eleId\": \"1aQnuHrwui454927\",\n" +
                "                \"partType\": \"extrec\",\n" +
                "                \"eleType\": \"tag\",\n" +
                "                \"resType\": 3,\n" +
                "                \"eleValue\": \"31097\",\n" +
                "                \"eleName\": \"趣味故事\",\n" +
                "                \"layoutSeq\": 2,\n" +
                "                \"partSeq\": 0,\n" +
                "                \"freeFlag\": 0,\n" +
                "                \"imageVA\": null,\n" +
                "                \"imgDesA\": \"\",\n" +
                "                \"imageVB\": null,\n" +
                "                \"imageVC\": null,\n" +
                "                \"imageVAjson\": null,\n" +
                "                \"imageVBjson\": null,\n" +
                "                \"imageVCjson\": null,\n" +
                "                \"width\": 0,\n" +
                "                \"height\": 0,\n" +
                "                \"topMargin\": 0,\n" +
                "                \"leftMargin\": 0,\n" +
                "                \"leftId\": null,\n" +
                "                \"rightId\": null,\n" +
                "                \"upId\": null,\n" +
                "                \"downId\": null,\n" +
                "                \"leftMark\": null,\n" +
                "                \"leftMarkJson\": null,\n" +
                "                \"rightMark\": null,\n" +
                "                \"rightMarkJson\": null,\n" +
                "                \"markWords\": \"\",\n" +
                "                \"beginDate\": null\n" +
                "            },\n" +
                "            {\n" +
                "                \"eleId\": \"1aQoWMWNK0119264\",\n" +
                "                \"partType\": \"extrec\",\n" +
                "                \"eleType\": \"tag\",\n" +
                "                \"resType\": 3,\n" +
                "                \"eleValue\": \"31481\",\n" +
                "                \"eleName\": \"亲子教育\",\n" +
                "                \"layoutSeq\": 3,\n" +
                "                \"partSeq\": 0,\n" +
                "                \"freeFlag\": 0,\n" +
                "                \"imageVA\": null,\n" +
                "                \"imgDesA\": \"\",\n" +
                "                \"imageVB\": null,\n" +
                "                \"imageVC\": null,\n" +
                "                \"imageVAjson\": null,\n" +
                "                \"imageVBjson\": null,\n" +
                "                \"imageVCjson\": null,\n" +
                "                \"width\": 0,\n" +
                "                \"height\": 0,\n" +
                "                \"topMargin\": 0,\n" +
                "                \"leftMargin\": 0,\n" +
                "                \"leftId\": null,\n" +
                "                \"rightId\": null,\n" +
                "                \"upId\": null,\n" +
                "                \"downId\": null,\n" +
                "                \"leftMark\": null,\n" +
                "                \"leftMarkJson\": null,\n" +
                "                \"rightMark\": null,\n" +
                "                \"rightMarkJson\": null,\n" +
                "                \"markWords\": \"\",\n" +
                "                \"beginDate\": null\n" +
                "            }\n" +
                "        ],\n" +
                "        \"floors\": null,\n" +
                "        \"special\": 0\n" +
                "    }\n" +
                "}";
    }

    /**
     * Returns one bare element object rather than a full envelope, so it must be parsed as an
     * element and not as a page response; the text also begins with a space before the opening
     * brace, which JSON parsers skip as whitespace. It copies eleId, eleName, layoutSeq 2 and
     * imageVA from the first dynrecs entry of the home page. It differs in eleType, which is
     * android, and eleValue, which is login, and imageVAjson is null here even though imageVA is
     * set. Code that takes the image only from imageVAjson therefore finds none for this element.
     */
    public static String getLoginElementJson() {
        // The eleValue text is spliced in as its own literal between the quote-bearing literals,
        // and the result is still a compile-time constant. If that literal were replaced by a
        // variable, the result would be built at run time and the value would have to be
        // JSON-escaped first. For example, a value of a"b would end the JSON string after a and
        // leave the rest of the object malformed.
        return " {\n" +
                "                \"eleId\": \"1aOA7DoQVF250482\",\n" +
                "                \"partType\": \"dynrec\",\n" +
                "                \"eleType\": \"android\",\n" +
                "                \"resType\": 3,\n" +
                "                \"eleValue\": \"" + "login" + "\",\n" +
                "                \"eleName\": \"蓝精灵\",\n" +
                "                \"layoutSeq\": 2,\n" +
                "                \"partSeq\": 0,\n" +
                "                \"freeFlag\": 0,\n" +
                "                \"imageVA\": \"OPERATE/ELEMENT_IMAGE/2020-06/vlist/C/C/Z5JUB8IDEX.jpg\",\n" +
                "                \"imgDesA\": null,\n" +
                "                \"imageVB\": null,\n" +
                "                \"imageVC\": null,\n" +
                "                \"imageVAjson\": null,\n" +
                "                \"imageVBjson\": null,\n" +
                "                \"imageVCjson\": null,\n" +
                "                \"width\": 0,\n" +
                "                \"height\": 0,\n" +
                "                \"topMargin\": 0,\n" +
                "                \"leftMargin\": 0,\n" +
                "                \"leftId\": null,\n" +
                "                \"rightId\": null,\n" +
                "                \"upId\": null,\n" +
                "                \"downId\": null,\n" +
                "                \"leftMark\": null,\n" +
                "                \"leftMarkJson\": null,\n" +
                "                \"rightMark\": null,\n" +
                "                \"rightMarkJson\": null,\n" +
                "                \"markWords\": \"\",\n" +
                "                \"beginDate\": null\n" +
                "            }";
    }




/**
 * Builds an envelope whose tagVo describes one tag, with tagId 31481. The third extrecs entry of
 * the home page carries this value as the string "31481" in eleValue, so matching the two needs a
 * string-to-number conversion. The listpb block describes paging: totalCount 59 with pageSize 30
 * gives totalPage 2, because 59 / 30 rounds up to 2, and start 0 equals (cur 1 − 1) × 30. dataList
 * holds exactly 30 items, which matches curPageSize, and a second page would hold the remaining
 * 29. resList and artList are empty arrays, not null.
 */
public static String getTagListJson() {
    return "{\n" +
            "    \"streamNo\": \"00000I1Jw5mass116322\",\n" +
            "    \"code\": 10000000,\n" +
            "    \"text\": \"成功\",\n" +
            "    \"tag\": null,\n" +
            "    \"tagVo\": {\n" +
            "        \"tagId\": 31481,\n" +
            "        \"name\": \"亲子教育\",\n" +
            "        \"typeId\": 4065,\n" +
            "        \"imgs\": {\n" +
            "            \"hd\": \"\",\n" +
            "            \"sd\": \"\",\n" +
            "            \"wh169\": \"\",\n" +
            "            \"wh34\": \"\",\n" +
            "            \"wh11\": \"/TAG/20200918/c07cf-6.jpg\"\n" +
            "        },\n" +
            "        \"imgstr\": null\n" +
            "    },\n" +
            "    \"listpb\": {\n" +
            "        \"first\": 1,\n" +
            "        \"pre\": 1,\n" +
            "        \"cur\": 1,\n" +
            "        \"next\": 2,\n" +
            "        \"last\": 2,\n" +
            "        \"start\": 0,\n" +
            "        \"pageSize\": 30,\n" +
            "        \"totalPage\": 2,\n" +
            "        \"totalCount\": 59,\n" +
            "        \"curPageSize\": 30,\n" +
            "        \"dataList\": [\n" +
            "            {\n" +
            "                \"code\": \"1vqB8MGYZl812873\",\n" +
            "                \"name\": \"小不点,生日快乐\",\n" +
            "                \"img\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/C/C/1vqB8MGYZl812873_L1JF.jpg\",\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/C/C/1vqB8MGYZl812873_L1JF.jpg\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/C/D/1vqB8MGYZl812873_01N3.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-12/list/D/C/qinqinbaobei-youeryuanzhutihuibenzaoqiyuedu-jiatingban-xiaobudianshengrikuaile_95CE.jpg\\\",\\\"wh11\\\":\\\"\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"小不点有一群好朋友，今天是小不点的生日，但是大家都躲着小不点，这是为什么呢？会发生什么样的有趣故事呢?让我们一起去看看吧！\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/C/C/1vqB8MGYZl812873_L1JF.jpg\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/C/D/1vqB8MGYZl812873_01N3.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-12/list/D/C/qinqinbaobei-youeryuanzhutihuibenzaoqiyuedu-jiatingban-xiaobudianshengrikuaile_95CE.jpg\",\n" +
            "                    \"wh11\": \"\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aNKXY2UVm950635\",\n" +
            "                \"name\": \"儿童安全手册\",\n" +
            "                \"img\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/B/B/VHXEZ1M2GF.jpg\",\n" +
            "                \"imgs\": \"{\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/B/B/VHXEZ1M2GF.jpg\\\",\\\"SD\\\":\\\"\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/A/C/1aNKXY2UVm950635_UD6X.jpg\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-11/list/C/C/ertonganquanshouce_GPF6.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-10/list/B/A/ertonganquanshouce_O6T8.jpg\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/B/B/VHXEZJAJW8.jpg\",\n" +
            "                \"imgsecs\": \"{\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/B/B/VHXEZJAJW8.jpg\\\",\\\"SD\\\":\\\"\\\"}\",\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"从小给孩子灌输安全意识，教育孩子认识身边的危险，教给孩子避免危险的方法，是 \u00a0\u00a0每个家长能够做到而且必须做到的事情。本书用朗朗上口的顺口溜、夸张的漫画教会\u00a0孩子知道哪些是可以做的，哪些是不可以做的，让孩子在愉悦的感受中学会自我保护\u00a0。\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/B/B/VHXEZ1M2GF.jpg\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-11/list/C/C/ertonganquanshouce_GPF6.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-10/list/B/A/ertonganquanshouce_O6T8.jpg\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/A/C/1aNKXY2UVm950635_UD6X.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRuyyNzt0978986\",\n" +
            "                \"name\": \"发生在幼儿园里的故事\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/A/D/1aRuyyNzt0978986_2D3F.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/C/A/fashengzaiyoueryuandabanlidegushi366x266_DQGB.jpg\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/C/A/1aRuyyNzt0978986_F4VH.jpg\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"该吃午饭了，多多却扭扭捏捏地不想吃饭，这是为什么呢？可是他的肚子很饿，又该怎么办呢？欢迎阅读国内首部反映幼儿园真实生活的故事书，看看幼儿园里提高孩子自理能力的故事。\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/A/D/1aRuyyNzt0978986_2D3F.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/C/A/fashengzaiyoueryuandabanlidegushi366x266_DQGB.jpg\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/C/A/1aRuyyNzt0978986_F4VH.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRv0o9z9T163727\",\n" +
            "                \"name\": \"会说话的汉字\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/B/D/1aRv0o9z9T163727_QVZ6.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-10/list/D/C/huishuohuadehanzi：renxingbenlingda（1）_IO1O.jpg\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/D/C/1aRv0o9z9T163727_PP8A.jpg\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"4-7岁是孩子的识字敏感期，也是培养孩子的识字兴趣的重要阶段。本动画书按照古人的造字原理进行了细致分类，用明白晓畅的语言讲解每个字产生的具体情境和造字本义。同时配以稚意盎然的水墨画，再现汉字最初的情态，让孩字在美的艺术熏染中，对汉字产生浓厚的兴趣和亲切感。每个汉字都是有故事的，让我们一起聆听图画的诉说吧！\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/B/D/1aRv0o9z9T163727_QVZ6.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-10/list/D/C/huishuohuadehanzi：renxingbenlingda（1）_IO1O.jpg\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/D/C/1aRv0o9z9T163727_PP8A.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRuzTq8Gb440863\",\n" +
            "                \"name\": \"朵拉的故事\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/C/C/duoladegushi_ZFGC.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/C/A/duoladegushi-_B6GX.jpg\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/C/C/1aRuzTq8Gb440863_DSNZ.jpg\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"在这个美好的春天，小兔子朵拉却总是喜欢待在屋子里发呆、睡觉，想自己零零碎碎的小心事儿。森林里的小伙伴们想尽各种办法，都没有办法让朵拉兔出门。可是有一天，朵拉兔居然穿得漂漂亮亮的出门了！小朋友们，想知道这是为什么吗？那就快来看看在这个春天，朵拉兔究竟有什么样的故事吧！\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/C/C/duoladegushi_ZFGC.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/C/A/duoladegushi-_B6GX.jpg\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/C/C/1aRuzTq8Gb440863_DSNZ.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRuyzw6sb843290\",\n" +
            "                \"name\": \"我要爱上吃饭\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-10/list/A/A/750-422_XHJM.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-10/list/D/A/266-366_DVL5.jpg\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/C/D/1aRuyzw6sb843290_HPBF.jpg\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 1,\n" +
            "                \"des\": \"当我们的生活遇到压力，身体可能会忠实地反应出来，而当我们学会与自己的内在进行沟通，读懂身体发出的信号，吃饭也就不再会成为问题。食物并不像想象中那么简单，更深的、隐藏的需要起了重要的作用。一个能够正确觉察掌握自己感觉的孩子，也将成为一个理解他人、宽容自己的成人。爸爸妈妈们，与其端着饭碗追着孩子喂饭，不如给他／她讲一个关于食物和感觉的故事吧！\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-10/list/A/A/750-422_XHJM.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-10/list/D/A/266-366_DVL5.jpg\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/C/D/1aRuyzw6sb843290_HPBF.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRuzoEtaG971848\",\n" +
            "                \"name\": \"玩着学口语\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/A/B/1aRuzoEtaG971848_2N9Q.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-07/list/C/D/wanzhexuekouyu_MROE.png\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/A/B/1aRuzoEtaG971848_DP8X.jpg\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"《玩着学口语》第一级10五颜六色。专业的外籍配音人员朗读，最地道的发音，最好玩的动画，一定会让孩子在有趣好玩的阅读中受到潜移默化的影响，同时养成良好的品格。\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/A/B/1aRuzoEtaG971848_2N9Q.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-07/list/C/D/wanzhexuekouyu_MROE.png\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/A/B/1aRuzoEtaG971848_DP8X.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRuzNZ2Mc896711\",\n" +
            "                \"name\": \"哈利去医院\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/D/A/1aRuzNZ2Mc896711_PYS8.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-09/list/C/C/haliquyiyuan266-366_VH5K.jpg\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/A/D/1aRuzNZ2Mc896711_T3CS.jpg\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"哈利病了，必须去医院。医院里有很多他不认识的人，他要接受静脉点滴，还必须在陌生的环境里过夜。他很害怕，但是在爸爸妈妈的安慰、医护人员的帮助，特别是在毛绒玩具巴尼的陪伴下，哈里终于一点一点地战胜了内心的恐惧，并了解到医院并不是个可怕的地方。\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/D/A/1aRuzNZ2Mc896711_PYS8.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-09/list/C/C/haliquyiyuan266-366_VH5K.jpg\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/A/D/1aRuzNZ2Mc896711_T3CS.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRv1YejrX363798\",\n" +
            "                \"name\": \"错了?\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/D/D/1aRv1YejrX363798_FLFB.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-09/list/C/D/cuole？-fengmiantu_FLW5.jpg\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/C/B/1aRv1YejrX363798_9UE6.jpg\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"本书荣获“中国最美的书”称号以及中国动漫金龙奖绘本漫画提名奖。这是一本充满童趣的动画书，编排形式新颖，情节风趣幽默，相信每个小朋友打开后都会爱不释手。书中出现了八个镜片的眼镜和多个裤管的裤子等物品，与我们日常生活中遇见的同类物品大相径庭，可它们刚好适合多只眼睛的蜘蛛和拥有很多条腿的章鱼等动物，读完故事后孩子们既能认识多种多样的动物，同时还能培养创造力和想象力。\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/D/D/1aRv1YejrX363798_FLFB.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-09/list/C/D/cuole？-fengmiantu_FLW5.jpg\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/C/B/1aRv1YejrX363798_9UE6.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRv1Z8sLt242148\",\n" +
            "                \"name\": \"阿凡提的故事\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/D/D/1aRv1Z8sLt242148_2SD2.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/C/D/afantidegushi-toudongxidelu:_QG7P.jpg\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/D/C/1aRv1Z8sLt242148_Q3OQ.jpg\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"《阿凡提的故事》是上海美术电影制片厂于1980年发行的一部木偶动画电影。阿凡提倒骑毛驴滑稽而幽默的形象和他使人忍俊不禁的笑话，不仅在中国家喻户晓，而且在世界范围内广为流传。本故事讲述了阿凡提看见巴依老爷欺压百姓，于是想了一个教训巴依老爷的办法。巴依老爷如愿以偿了吗？阿凡提用巴依老爷的金子做了什么事？来看一下这个精彩的故事吧！\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/D/D/1aRv1Z8sLt242148_2SD2.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/C/D/afantidegushi-toudongxidelu:_QG7P.jpg\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/D/C/1aRv1Z8sLt242148_Q3OQ.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1lZRA0Kb47484013\",\n" +
            "                \"name\": \"没有耳朵的兔子\",\n" +
            "                \"img\": \"OPERATE/ELEMENT_IMAGE/2020-07/list/C/B/1lZRA0Kb47484013_ZB25.jpg\",\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-07/list/B/A/1lZRA0Kb47484013_11M5.jpg\\\",\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-07/list/C/B/1lZRA0Kb47484013_ZB25.jpg\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/C/B/meiyouerduodetuzi shang_LQXI.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/D/C/1lZRA0Kb47484013_U4SM.jpg\\\",\\\"wh11\\\":\\\"\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"这是一个关于接纳自己和他人的故事。两只耳朵的小鸡和没有耳朵的兔子是一对好朋友！本书富有创意地将电影拍摄技巧融于动画书当中，形成独特的画面语言。作者用巧妙的构图和温馨的画面教会孩子：悦纳自己，平等待人。只有善于欣赏他人的长处，尊重他人的理想，才能收获宝贵的友谊，完成共同的梦想。 \",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"OPERATE/ELEMENT_IMAGE/2020-07/list/C/B/1lZRA0Kb47484013_ZB25.jpg\",\n" +
            "                    \"sd\": \"OPERATE/ELEMENT_IMAGE/2020-07/list/B/A/1lZRA0Kb47484013_11M5.jpg\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/C/B/meiyouerduodetuzi shang_LQXI.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/D/C/1lZRA0Kb47484013_U4SM.jpg\",\n" +
            "                    \"wh11\": \"\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1vqB80JBeK630112\",\n" +
            "                \"name\": \"猫头鹰的收藏\",\n" +
            "                \"img\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/B/A/1vqB80JBeK630112_VZM5.jpg\",\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/B/A/1vqB80JBeK630112_VZM5.jpg\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/C/A/1vqB80JBeK630112_KGFA.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/A/A/1vqB80JBeK630112_0SGO.jpg\\\",\\\"wh11\\\":\\\"\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"主人公猫头鹰很孤独，他的家里从来没有人喝杯茶，因为他的房间全部被他的收藏品占满了，已经没有空间了。猫头鹰舍不得扔掉任何一件收藏品，他的每件收藏品都是有故事的。该怎么办呢？然后，松鼠帮猫头鹰想到了一个绝妙的计划，这个计划是什么呢？\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/B/A/1vqB80JBeK630112_VZM5.jpg\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/C/A/1vqB80JBeK630112_KGFA.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/A/A/1vqB80JBeK630112_0SGO.jpg\",\n" +
            "                    \"wh11\": \"\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1vqB8Odl0j702361\",\n" +
            "                \"name\": \"小雨滴去旅行\",\n" +
            "                \"img\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/C/C/1vqB8Odl0j702361_FOM2.jpg\",\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/C/C/1vqB8Odl0j702361_FOM2.jpg\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/A/C/1vqB8Odl0j702361_WTZJ.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/B/C/1vqB8Odl0j702361_6HH3.jpg\\\",\\\"wh11\\\":\\\"\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"炎热的夏季，小雨滴从天上落到地上，又钻到地下，它到很多地方去旅行。小朋友，你知道小雨滴都去过什么地方吗？让我们一起去看看吧！\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/C/C/1vqB8Odl0j702361_FOM2.jpg\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/A/C/1vqB8Odl0j702361_WTZJ.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/B/C/1vqB8Odl0j702361_6HH3.jpg\",\n" +
            "                    \"wh11\": \"\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1vqB8RpDFT693843\",\n" +
            "                \"name\": \"来库房过冬\",\n" +
            "                \"img\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/A/D/1vqB8RpDFT693843_EXKG.jpg\",\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/A/D/1vqB8RpDFT693843_EXKG.jpg\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/D/C/1vqB8RpDFT693843_PQ6N.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/C/C/1vqB8RpDFT693843_BL1O.jpg\\\",\\\"wh11\\\":\\\"\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"本故事讲述了在寒冷的冬天里，老爷爷的库房迎来了好多小动物来取暖过夜。与老爷爷家的小猫、小狗以及大鹅不同的是，生活在山上的小动物在雪后为了寻找食物而来到了库房。通过阅读本故事可以增加幼儿对过冬小动物的关心，可以对自然和生命有更深的了解。\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/A/D/1vqB8RpDFT693843_EXKG.jpg\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/D/C/1vqB8RpDFT693843_PQ6N.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/C/C/1vqB8RpDFT693843_BL1O.jpg\",\n" +
            "                    \"wh11\": \"\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1vqB8zYWsE362939\",\n" +
            "                \"name\": \"烟\",\n" +
            "                \"img\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/A/C/1vqB8zYWsE362939_ORT9.jpg\",\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/A/C/1vqB8zYWsE362939_ORT9.jpg\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/C/C/1vqB8zYWsE362939_O700.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/A/B/1vqB8zYWsE362939_UE1X.jpg\\\",\\\"wh11\\\":\\\"\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"《烟》是著名儿童文学作家曹文轩创作的“曹文轩绘本馆”中的一本。这本动画书用剪纸艺术为大家讲述了一个关于理解与宽容的故事。胖子家住河东，瘦子家住河西，他们因为一件小事变成了冤家，互相僵持谁也不理谁，直到某天早晨，两股做饭的烟交织在一起飘向了远方，预示着两家人的感情也该像缠绕的烟雾一样亲密，他们会和好吗？一起去动画书中寻找答案吧！\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/A/C/1vqB8zYWsE362939_ORT9.jpg\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/C/C/1vqB8zYWsE362939_O700.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/A/B/1vqB8zYWsE362939_UE1X.jpg\",\n" +
            "                    \"wh11\": \"\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRv0nBaRD935710\",\n" +
            "                \"name\": \"亲子益智贴贴画\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/C/A/1aRv0nBaRD935710_WCBF.jpg\\\",\\\"wh34\\\":\\\"\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/D/D/1aRv0nBaRD935710_H210.jpg\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"本书通过让孩子在充分体验动手乐趣的同时，培养孩子的观察能力、协调能力、动脑能力、逻辑思维能力、认知能力等。在玩一玩、认一认、学一学的过程中，让孩子发现学习原来是那么轻松有趣！\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/C/A/1aRv0nBaRD935710_WCBF.jpg\",\n" +
            "                    \"wh34\": \"\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/D/D/1aRv0nBaRD935710_H210.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRv0x12dT990394\",\n" +
            "                \"name\": \"呼兰河传\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/A/A/1aRv0x12dT990394_ZS5M.jpg\\\",\\\"wh34\\\":\\\"\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/B/B/1aRv0x12dT990394_000A.jpg\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"《呼兰河传》写的并不是一条河，而是呼兰河小城及小城人们的平凡生活，以及生活在小城的“我”的童年时光和心灵成长。绘本版全套共五册，精选了原作中最诗意的文字、最鲜亮的回忆、最有趣的情节、最奇幻的想象、最适合孩子阅读的章节，插画师用鲜亮的色彩在画纸上细细描摹，直观呈现出作家笔下永不褪色的美好童年。本书为此系列中的一册，主要讲述了作者儿时记忆中悠闲美好的摘花捉虫，以及花园中漫长的似乎没有尽头的夏日时光。\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/A/A/1aRv0x12dT990394_ZS5M.jpg\",\n" +
            "                    \"wh34\": \"\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/B/B/1aRv0x12dT990394_000A.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRv139uAx421732\",\n" +
            "                \"name\": \"点点乐园  三字经\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/C/C/1aRv139uAx421732_0QFR.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/B/A/diandianleyuansanzijing_KCAK.jpg\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/D/A/1aRv139uAx421732_O7T5.jpg\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"“昔仲尼，师项橐。古圣贤，尚勤学。”哎呀，有个字好难啊！这句话又是什么意思呢？像孔子这样伟大的圣贤尚不忘勤学，何况我们普通人呢？就让我们认真读一读这本书吧。\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/C/C/1aRv139uAx421732_0QFR.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/B/A/diandianleyuansanzijing_KCAK.jpg\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/D/A/1aRv139uAx421732_O7T5.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRv14ePFX239418\",\n" +
            "                \"name\": \"点点乐园  儿歌\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/C/A/1aRv14ePFX239418_V4IF.jpg\\\",\\\"wh34\\\":\\\"\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/A/D/1aRv14ePFX239418_QKN5.jpg\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"小朋友，你知道小龙人吗？你知道它们的歌该怎么唱吗？偷偷地问一下爸爸妈妈，或许他们会知道呢，就让他们和你一起唱吧！\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/C/A/1aRv14ePFX239418_V4IF.jpg\",\n" +
            "                    \"wh34\": \"\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/A/D/1aRv14ePFX239418_QKN5.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRv15cvt5333509\",\n" +
            "                \"name\": \"点点乐园  古典音乐\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/A/A/1aRv15cvt5333509_N6GH.jpg\\\",\\\"wh34\\\":\\\"\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/D/B/1aRv15cvt5333509_1FEV.jpg\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"“横吹笛子竖吹箫”。你知道吗？笛和萧这两种乐器可是有很大的不同呢！你能区分这些古典音乐的音色吗？别着急，看了这本书，你也可以给爸爸妈妈上一课啦！快来试试看吧！\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/A/A/1aRv15cvt5333509_N6GH.jpg\",\n" +
            "                    \"wh34\": \"\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/D/B/1aRv15cvt5333509_1FEV.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRv16fJ1g709934\",\n" +
            "                \"name\": \"点点乐园  唐诗\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/A/C/1aRv16fJ1g709934_GGPO.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/D/D/diandianleyuan-tangshi_K3U9.jpg\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/D/A/1aRv16fJ1g709934_LPJ5.jpg\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"“锄禾日当午，汗滴禾下土，谁知盘中餐，粒粒皆辛苦？”小朋友，你会背唐诗吗？你知道这首诗的意思吗？不知道也没关系，让我们边读书边跟着学习吧！\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/A/C/1aRv16fJ1g709934_GGPO.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/D/D/diandianleyuan-tangshi_K3U9.jpg\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/D/A/1aRv16fJ1g709934_LPJ5.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRv17g1O7261099\",\n" +
            "                \"name\": \"点点乐园  弟子规\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/D/D/1aRv17g1O7261099_ACZM.jpg\\\",\\\"wh34\\\":\\\"\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/B/B/1aRv17g1O7261099_BKZV.jpg\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"小朋友，你知道弟子规吗？为什么办不到的事情，不可以轻易答应别人？做事情为什么要弄清楚之后，再发表看法？让我们一起阅读《弟子规（下）》，看看书中都教会我们哪些道理吧。\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/D/D/1aRv17g1O7261099_ACZM.jpg\",\n" +
            "                    \"wh34\": \"\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/B/B/1aRv17g1O7261099_BKZV.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRv18bVRe214112\",\n" +
            "                \"name\": \"点点乐园  戏曲欣赏\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/A/C/1aRv18bVRe214112_KYMK.jpg\\\",\\\"wh34\\\":\\\"\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/B/B/1aRv18bVRe214112_LCLX.jpg\\\"}\",\n" +
            "                \"imgdes\": \"null\",\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": \"null\",\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"戏曲欣赏\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/A/C/1aRv18bVRe214112_KYMK.jpg\",\n" +
            "                    \"wh34\": \"\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/B/B/1aRv18bVRe214112_LCLX.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRv1C0qYu571122\",\n" +
            "                \"name\": \"爸爸妈妈,快回来吧!\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/B/A/1aRv1C0qYu571122_9QJ5.jpg\\\",\\\"wh34\\\":\\\"\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/C/D/1aRv1C0qYu571122_S6QV.jpg\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"在父母出门期间，泰勒得去他最好的朋友辛迪家住几天。他们一起玩最爱的游戏，泰勒还很喜欢辛迪浴缸里的帆船和睡前的那杯热可可。但有时他非常想念自己家和爸爸妈妈。通过大家的帮助，离开爸爸妈妈的这几天，泰勒是如何度过的呢？他的心里有什么变化？读了这篇文章你就可以了解！\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/B/A/1aRv1C0qYu571122_9QJ5.jpg\",\n" +
            "                    \"wh34\": \"\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/C/D/1aRv1C0qYu571122_S6QV.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRv1FMhpR132993\",\n" +
            "                \"name\": \"点点乐园\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/B/D/1aRv1FMhpR132993_HGRP.jpg\\\",\\\"wh34\\\":\\\"\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/C/B/1aRv1FMhpR132993_SQPF.jpg\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"“赵钱孙李，周吴郑王。”小朋友，你一定知道百家姓吧？可是，你知道吗？“李”原本并非姓李，而是“理”；“陈”原本也不是姓氏，而是一个地方。想知道更多关于百家姓的故事吗？那就打开这本书，一起去看个究竟吧！\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/B/D/1aRv1FMhpR132993_HGRP.jpg\",\n" +
            "                    \"wh34\": \"\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/C/B/1aRv1FMhpR132993_SQPF.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRv1GmBzg171772\",\n" +
            "                \"name\": \"脑筋急转弯\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/B/D/1aRv1GmBzg171772_TY91.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-07/list/B/D/naojinjizhuanwan-qisimiaoxiang（2）_T2SH.jpg\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/B/B/1aRv1GmBzg171772_E158.jpg\\\"}\",\n" +
            "                \"imgdes\": \"null\",\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": \"null\",\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"能让所有人说它洁净的球是什么球？战场上子弹最密集的地方在哪里？哈哈，你知道这些问题的答案吗？快点开这本书，让我来告诉你吧！\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/B/D/1aRv1GmBzg171772_TY91.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-07/list/B/D/naojinjizhuanwan-qisimiaoxiang（2）_T2SH.jpg\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/B/B/1aRv1GmBzg171772_E158.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1aRv1N1p67140952\",\n" +
            "                \"name\": \"跟祖父学念诗\",\n" +
            "                \"img\": null,\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"\\\",\\\"HD\\\":\\\"\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/A/A/1aRv1N1p67140952_XAAI.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-07/list/A/A/genzufuxuenianshi_HAKF.jpg\\\",\\\"wh11\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-06/list/A/C/1aRv1N1p67140952_FO8F.jpg\\\"}\",\n" +
            "                \"imgdes\": \"null\",\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": \"null\",\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"《跟祖父学念诗》是一个关于亲情和童年的故事，本书文本精选著名作家萧红的代表作《呼兰河传》中诗意盎然的文字，再现充满童趣的童年时代，记录儿童单纯质朴的自由与成长。让我们在阅读中和孩子一起回到那个质朴的时代，学习如何从小让孩子在玩乐中爱上古诗，下面，我们来看看故事中的主人公都学了哪些古诗吧！\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"\",\n" +
            "                    \"sd\": \"\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/A/A/1aRv1N1p67140952_XAAI.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-07/list/A/A/genzufuxuenianshi_HAKF.jpg\",\n" +
            "                    \"wh11\": \"OPERATE/ELEMENT_IMAGE/2020-06/list/A/C/1aRv1N1p67140952_FO8F.jpg\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1lZR9aVsqT196091\",\n" +
            "                \"name\": \"一只蓝鸟和一棵树\",\n" +
            "                \"img\": \"OPERATE/ELEMENT_IMAGE/2020-07/list/C/B/1lZR9aVsqT196091_V4XX.png\",\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-07/list/A/C/1lZR9aVsqT196091_V1AZ.png\\\",\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-07/list/C/B/1lZR9aVsqT196091_V4XX.png\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/A/C/yizhilanniaoheyikeshu_PMFH.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/D/B/1lZR9aVsqT196091_I8VO.jpg\\\",\\\"wh11\\\":\\\"\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"故事讲述了一只蓝鸟和一颗树的友谊。本书是一本适合亲子共读的优美绘本，用简练的笔法和清爽的图画表达了关于生命的主题，让孩子在欣赏美的同时，潜移默化地获得关于生命和友谊的教育，全面地提升孩子的想象力、欣赏力和理解力。\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"OPERATE/ELEMENT_IMAGE/2020-07/list/C/B/1lZR9aVsqT196091_V4XX.png\",\n" +
            "                    \"sd\": \"OPERATE/ELEMENT_IMAGE/2020-07/list/A/C/1lZR9aVsqT196091_V1AZ.png\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/A/C/yizhilanniaoheyikeshu_PMFH.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/D/B/1lZR9aVsqT196091_I8VO.jpg\",\n" +
            "                    \"wh11\": \"\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1lZR9ggDJ4203728\",\n" +
            "                \"name\": \"什么都没有\",\n" +
            "                \"img\": \"OPERATE/ELEMENT_IMAGE/2020-07/list/D/D/1lZR9ggDJ4203728_VKY2.jpg\",\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-07/list/B/A/1lZR9ggDJ4203728_IY3S.jpg\\\",\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-07/list/D/D/1lZR9ggDJ4203728_VKY2.jpg\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/C/B/shenmedoumeiyou shang_LBJW.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/B/C/1lZR9ggDJ4203728_G9DF.jpg\\\",\\\"wh11\\\":\\\"\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"本书是美国绘本大师婉达·盖格获凯迪克大奖的经典作品，生动简练的文字和趣味十足的图画充满了纯真的爱与勤劳不息的光辉，是激励孩子拼搏进取的法宝，是提升孩子自信心的心灵成长书。书中三只孤儿小狗一起生活，“什么都没有”虽然不能被看到，但是他的两个兄弟依然爱他。当两个兄弟被善良的男孩和女孩抱走后，“什么都没有”紧紧追他们，却在睡醒之后发现找不到他们了，他该怎么办呢？他最后能和两个兄弟团聚吗？赶快来看一看吧。\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"OPERATE/ELEMENT_IMAGE/2020-07/list/D/D/1lZR9ggDJ4203728_VKY2.jpg\",\n" +
            "                    \"sd\": \"OPERATE/ELEMENT_IMAGE/2020-07/list/B/A/1lZR9ggDJ4203728_IY3S.jpg\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/C/B/shenmedoumeiyou shang_LBJW.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/B/C/1lZR9ggDJ4203728_G9DF.jpg\",\n" +
            "                    \"wh11\": \"\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\": \"1lZR9vNkKv820893\",\n" +
            "                \"name\": \"亲亲宝贝-幼儿园主题绘本\",\n" +
            "                \"img\": \"OPERATE/ELEMENT_IMAGE/2020-07/list/A/B/1lZR9vNkKv820893_EILD.jpg\",\n" +
            "                \"imgs\": \"{\\\"SD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-07/list/D/C/1lZR9vNkKv820893_GDU1.jpg\\\",\\\"HD\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-07/list/A/B/1lZR9vNkKv820893_EILD.jpg\\\",\\\"wh169\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/A/D/wokeyizheiyangzuo_H741.jpg\\\",\\\"wh34\\\":\\\"OPERATE/ELEMENT_IMAGE/2020-08/list/B/B/1lZR9vNkKv820893_NMHR.jpg\\\",\\\"wh11\\\":\\\"\\\"}\",\n" +
            "                \"imgdes\": null,\n" +
            "                \"imgsec\": null,\n" +
            "                \"imgsecs\": null,\n" +
            "                \"secdes\": null,\n" +
            "                \"resType\": 3,\n" +
            "                \"freeFlag\": 0,\n" +
            "                \"des\": \"在生活中，我们处处都需要使用工具。那么，我们应该如何使用呢？让我们跟随故事中的主人公一起去了解一下吧！\",\n" +
            "                \"flag\": 0,\n" +
            "                \"firstFlag\": 1,\n" +
            "                \"freeTime\": 0,\n" +
            "                \"playTime\": null,\n" +
            "                \"imgPaths\": null,\n" +
            "                \"imgjs\": {\n" +
            "                    \"hd\": \"OPERATE/ELEMENT_IMAGE/2020-07/list/A/B/1lZR9vNkKv820893_EILD.jpg\",\n" +
            "                    \"sd\": \"OPERATE/ELEMENT_IMAGE/2020-07/list/D/C/1lZR9vNkKv820893_GDU1.jpg\",\n" +
            "                    \"wh169\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/A/D/wokeyizheiyangzuo_H741.jpg\",\n" +
            "                    \"wh34\": \"OPERATE/ELEMENT_IMAGE/2020-08/list/B/B/1lZR9vNkKv820893_NMHR.jpg\",\n" +
            "                    \"wh11\": \"\"\n" +
            "                }\n" +
            "            }\n" +
            "        ],\n" +
            "        \"resList\": [],\n" +
            "        \"artList\": []\n" +
            "    }\n" +
            "}";
}
}
